// Stand-in for Minecraft's GUI element: what a screen holds and focuses.
package net.minecraft;

public interface class_364 {
}
