/*
 * Walks through the program and prints what it finds instead of asserting. It prints
 * MainActivity's view tree and latest toast, then the screen GameHost.play reaches and where each
 * actor sits. It then follows the Bird actor across one touch and 30 frames. The printed lines are
 * the result, since nothing here can fail except by an exception.
 */
package com.ralnezo.lego;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.actor.Bird;
import com.app.screen.BaseScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start in its host: MainActivity in Robolectric, printing what it shows, then the
 * game in it: frames until PlayScreen shows, its actors, and the brick's jump after one touch.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws InterruptedException {
		GameHost host = new GameHost();
		MainActivity activity = host.activity;
		ShadowLooper.idleMainLooper();
		System.out.println("MainActivity started; its window holds:");
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		BaseScreen screen = host.play();
		System.out.println("the game shows " + screen.getClass().getSimpleName() + ", holding:");
		Actor brick = null;
		for (Actor actor : screen.getActors()) {
			System.out.println("  " + actor.getClass().getSimpleName() + " at " + actor.getX() + ", " + actor.getY());
			// Keeps the last Bird among the actors. If there is none, brick stays null and the
			// print after the loop throws.
			brick = actor instanceof Bird ? actor : brick;
		}
		System.out.println("touch at 400, 400 (the right half); the brick is at " + brick.getX() + ", " + brick.getY());
		host.touch(400, 400);
		// These 30 frames are the half second that the next message reports.
		host.frames(30);
		System.out.println("after 0.5 s the brick is at " + brick.getX() + ", " + brick.getY());
	}

	private static void print(View view, String indent) {
		// Recurses depth first, adding two spaces per level; a TextView adds its text in quotes.
		// Any visibility other than VISIBLE, whether INVISIBLE or GONE, prints as hidden.
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		String shown = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
		System.out.println(indent + view.getClass().getName() + text + " (" + shown + ")");
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
