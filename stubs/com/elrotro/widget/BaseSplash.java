// Stands in for the maker's BaseSplash: a chapter's title over a background, ending when its animation ends.
package com.elrotro.widget;

import cn.mirato.utils.BaseImage;
import cn.mirato.utils.BaseSpine;
import cn.mirato.utils.BaseStage;

public class BaseSplash extends BaseStage {
	private final BaseSpine title;
	private final String animation, bgmPath;

	public BaseSplash(String bgPath, String atlasPath, String animation, String skin, String bgmPath) {
		super(null);
		this.animation = animation;
		this.bgmPath = bgmPath;
		BaseImage bg = new BaseImage(bgPath);
		bg.setSize(getWidth(), getHeight());
		addActor(bg);
		title = new BaseSpine(atlasPath);
		title.setSkin(skin);
		title.setPosition(getWidth() / 2, getHeight() / 2);
		addActor(title);
	}

	@Override
	public void show() {
		playBgm(bgmPath);
		title.playAnim(animation, false, getOnFinish());
	}
}
