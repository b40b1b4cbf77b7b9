// Stand-in for Minecraft's player: a message to it is printed, marked when it goes to the action bar.
package net.minecraft;

public class class_746 {
	public void method_7353(class_2561 message, boolean actionBar) {
		System.out.println((actionBar ? "[action bar] " : "[chat] ") + message);
	}
}
