/*
 * Starts the lesson in a 1280 by 720 desktop window; the host callback prints each reported
 * knowledge id to standard output.
 */
package com.elrotro.l00ma013;

import cn.mirato.utils.BaseEvent;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("l00ma013");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new MainGame(new BaseEvent() {
			@Override
			public void onWrong(String knowledgeId) {
				System.out.println(knowledgeId);
			}
		}), config);
	}
}
