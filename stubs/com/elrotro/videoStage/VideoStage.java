// A plain stand-in for the maker's VideoStage: video playback is not rebuilt here, so it logs the video and ends on its first frame.
package com.elrotro.videoStage;

import cn.mirato.utils.BaseStage;

import com.badlogic.gdx.Gdx;

public class VideoStage extends BaseStage {
	public enum VideoType {
		videoBar
	}

	public VideoStage(String chapterId, int index, VideoType type) {
		super(chapterId);
		Gdx.app.log("VideoStage", "video " + index + " of " + chapterId + " (" + type + ")");
	}

	@Override
	public void show() {
		getOnFinish().run();
	}
}
