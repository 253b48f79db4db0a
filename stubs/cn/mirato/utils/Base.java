// Stands in for the maker's Base: layout helpers.
package cn.mirato.utils;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Base {
	public static void setPosInt(Actor actor, float x, float y, int align) {
		actor.setPosition(x, y, align);
		actor.setPosition(Math.round(actor.getX()), Math.round(actor.getY()));
	}
}
