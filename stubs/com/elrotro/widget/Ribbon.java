// Stands in for the maker's Ribbon: plain coloured strips fall over the stage for two seconds.
package com.elrotro.widget;

import cn.mirato.utils.BaseImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class Ribbon {
	private static final Color[] COLORS = { Color.RED, Color.GOLD, Color.SKY, Color.LIME };

	public static void show(Stage stage) {
		for (int i = 0; i < 16; i++) {
			BaseImage strip = new BaseImage(16, 40);
			strip.setColor(COLORS[i % COLORS.length]);
			strip.setTouchable(Touchable.disabled);
			strip.setPosition(MathUtils.random(stage.getWidth()), stage.getHeight());
			strip.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, -stage.getHeight() - 40, 2), Actions.rotateBy(360, 2)), Actions.removeActor()));
			stage.addActor(strip);
		}
	}
}
