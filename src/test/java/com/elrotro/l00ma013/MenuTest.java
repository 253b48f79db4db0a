/*
 * Starts the lesson, waits for the menu and checks that its BaseSpine buttons stand exactly at
 * LessonConfig's first three chapter positions, in tree order.
 */
package com.elrotro.l00ma013;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;

import cn.mirato.utils.BaseSpine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import org.junit.Test;

public class MenuTest {
	@Test
	public void theMenuShowsTheThreeChapterButtons() throws Exception {
		Lesson lesson = new Lesson();
		lesson.start();
		try {
			lesson.untilStage("Menu");
			Array<Vector2> places = lesson.call(new Callable<Array<Vector2>>() {
				@Override
				public Array<Vector2> call() {
					Array<Vector2> places = new Array<Vector2>();
					for (BaseSpine button : Lesson.find(Lesson.current().getRoot(), BaseSpine.class)) {
						places.add(new Vector2(button.getX(), button.getY()));
					}
					return places;
				}
			});
			Vector2[] expected = new LessonConfig().chapterPos;
			// Array equality needs the same count and order, and Vector2 compares exactly, so an
			// extra spine or any offset fails.
			assertEquals(new Array<Vector2>(new Vector2[] { expected[0], expected[1], expected[2] }), places);
		} finally {
			lesson.stop();
		}
	}
}
