// Stands in for the maker's MainScreen: the lesson's menu, one button a chapter.
package com.elrotro.access;

import cn.mirato.utils.BaseImage;
import cn.mirato.utils.BaseScreen;
import cn.mirato.utils.BaseSpine;
import cn.mirato.utils.BaseStage;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elrotro.widget.ChapterManager;

public class MainScreen extends BaseScreen {
	public MainScreen(Config config) {
		super(new Menu(config));
	}

	private static class Menu extends BaseStage {
		private final String bgmPath;

		Menu(Config config) {
			super(null, 1920, 1080);
			bgmPath = config.bgmPath;
			addActor(new BaseImage(config.bgPath));
			for (int i = 0; i < config.buttonPath.length; i++) {
				addActor(button(config, i));
			}
		}

		private static BaseSpine button(Config config, int i) {
			final int chapter = i + 1;
			BaseSpine button = new BaseSpine(config.buttonPath[i]);
			button.setSkin(config.skinName[i]);
			button.setPosition(config.chapterPos[i].x, config.chapterPos[i].y);
			button.setTouchable(Touchable.enabled);
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					ChapterManager.getManager().gotoChapter(chapter);
				}
			});
			return button;
		}

		@Override
		public void show() {
			playBgm(bgmPath);
		}
	}
}
