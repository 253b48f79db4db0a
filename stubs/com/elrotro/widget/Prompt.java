// Stands in for the maker's Prompt: its art is not the lesson's, so a plain marker that pulses and goes.
package com.elrotro.widget;

import cn.mirato.utils.BaseImage;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Prompt extends BaseImage {
	public enum PromptType {
		click
	}

	public Prompt(PromptType type, Vector2 pos) {
		super(60, 60);
		setColor(1, 1, 0, 0.6f);
		setOrigin(Align.center);
		setPosition(pos.x, pos.y, Align.center);
		setTouchable(Touchable.disabled);
		addAction(Actions.sequence(Actions.repeat(3, Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.3f), Actions.scaleTo(1, 1, 0.3f))), Actions.removeActor()));
	}
}
