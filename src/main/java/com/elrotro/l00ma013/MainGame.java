/*
 * Starts the lesson: after base setup, create registers this lesson's ChapterManager and then
 * shows a MainScreen built from LessonConfig.
 */
package com.elrotro.l00ma013;

import cn.mirato.utils.BaseEvent;
import cn.mirato.utils.BaseGame;

import com.elrotro.access.MainScreen;

public class MainGame extends BaseGame {
    public MainGame(BaseEvent baseEvent) {
        super(baseEvent);
    }

    @Override
    public void create() {
        super.create();

        ChapterManager.init(new ChapterManager());
        setScreen(new MainScreen(new LessonConfig()));
    }
}
