// Stands in for the maker's GameBar: a row of plain slots at the top of the stage, one filled a right answer.
package com.elrotro.UI;

import cn.mirato.utils.BaseImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public class GameBar extends Group {
	private int filled;

	public GameBar(Stage stage, int filled, int total) {
		this.filled = filled;
		for (int i = 0; i < total; i++) {
			BaseImage slot = new BaseImage(40, 16);
			slot.setColor(i < filled ? Color.GOLD : Color.GRAY);
			slot.setPosition(i * 50, 0);
			addActor(slot);
		}
		setSize(total * 50 - 10, 16);
		setPosition((stage.getWidth() - getWidth()) / 2, stage.getHeight() - 40);
		setTouchable(Touchable.disabled);
	}

	public void addTimes(boolean right) {
		if (right && filled < getChildren().size) {
			getChildren().get(filled++).setColor(Color.GOLD);
		}
	}
}
