// Stands in for the maker's SpineGroup: a group holding one Spine actor.
package com.elrotro.widget;

import cn.mirato.utils.BaseSpine;

import com.badlogic.gdx.scenes.scene2d.Group;

public class SpineGroup extends Group {
	private final BaseSpine spine;

	public SpineGroup(String atlasPath) {
		spine = new BaseSpine(atlasPath);
		addActor(spine);
	}

	public BaseSpine getSpine() {
		return spine;
	}

	public void setSizeToSpine() {
		setSize(spine.getWidth(), spine.getHeight());
	}

	public void playAnim(String name, boolean loop, Runnable next) {
		spine.playAnim(name, loop, next);
	}

	public Runnable animRun(String name, boolean loop) {
		return spine.animRun(name, loop);
	}
}
