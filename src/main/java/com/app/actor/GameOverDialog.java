/*
 * Builds an end-of-game panel of images and pressable buttons laid out in stage coordinates. Each
 * button runs one of the public Callback fields through a click listener, so those fields must be
 * assigned before a button is clicked. The panel starts one stage height above its resting place
 * and drops in with a short bounce. draw adds the current and best scores as text beside their
 * label images.
 */
package com.app.actor;

import com.game.callback.Callback;
import com.game.ui.PressableGroup;
import com.app.asset.CommonAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Window displaying after game ends.
 */
public final class GameOverDialog extends Group {

	// PUBLIC VARIABLES
	public Callback rateAction = null;
	/**
	 * Wiring: retryButton runs retryAction, rateButton runs rateAction, leaderboardButton runs
	 * leaderboardAction and shareButton runs shareAction. Each run() is called without a null
	 * check.
	 */
	public Callback retryAction = null;
	public Callback shareAction = null;
	public Callback leaderboardAction = null;

	// PRIVATE VARIABLES
	long bestScore, currentScore;

	float panelWidth, panelHeight;

	// Dialog components //
	Image headerImage, newBestImage, footerImage, scoreLabelImage, bestLabelImage;
	PressableGroup retryButton; 
	PressableGroup rateButton, shareButton, leaderboardButton;

	// INNER CLASS

	// CONSTRUCTOR

	/************************************************************************/
	/************************************************************************/

	/**
	 * Creates game over dialog for specified layer.
	 */
	public GameOverDialog(final float stageWidth, final float stageHeight, final long ourBestScore, final long ourCurrentScore, float y, final boolean newBest)  {
		super();

		this.bestScore = ourBestScore;
		this.currentScore = ourCurrentScore;

		this.panelWidth = stageWidth;
		this.panelHeight = stageHeight;

		this.footerImage = new Image(CommonAssets.frame);
		// Positions are local to the dialog and use fixed y values. The score labels are
		// right-aligned 10 left of centre, and draw puts the numbers 10 right of centre.
		this.footerImage.setPosition((stageWidth / 2 - this.footerImage.getWidth() / 2), 100);
		this.headerImage = new Image(CommonAssets.gameOver);
		this.headerImage.setPosition((stageWidth / 2 - this.headerImage.getWidth() / 2), 450);
		this.bestLabelImage = new Image(CommonAssets.best);
		this.bestLabelImage.setPosition((stageWidth / 2 - this.bestLabelImage.getWidth() - 10), 380);
		this.scoreLabelImage = new Image(CommonAssets.score);
		this.scoreLabelImage.setPosition((stageWidth / 2 - this.scoreLabelImage.getWidth() - 10), 330);
		this.newBestImage = new Image(CommonAssets.newBest);
		this.newBestImage.setPosition((stageWidth / 2 + 75), 330);

		this.retryButton = new PressableGroup(CommonAssets.retry);
		this.retryButton.setPosition(stageWidth / 2 - this.retryButton.getWidth() / 2, 220);
		this.retryButton.addListener(new MenuListener(this));

		this.rateButton = new PressableGroup(CommonAssets.rate);
		// Bottom row at y 140: shareButton near one quarter, leaderboardButton centred, rateButton
		// near three quarters, each nudged 20 toward the middle.
		this.rateButton.setPosition((stageWidth / 4) * 3 - this.rateButton.getWidth() / 2  - 20, 140);
		this.rateButton.addListener(new ReplayListener(this));

		this.leaderboardButton = new PressableGroup(CommonAssets.leaderboard);
		this.leaderboardButton.setPosition(stageWidth / 2 - this.leaderboardButton.getWidth() / 2, 140);
		this.leaderboardButton.addListener(new RateListener(this));

		this.shareButton = new PressableGroup(CommonAssets.share);
		this.shareButton.setPosition((stageWidth / 4)-	this.shareButton.getWidth() / 2 + 20, 140);
		this.shareButton.addListener(new ShareListener(this));

		this.addActor(this.footerImage);
		this.addActor(this.headerImage);
		this.addActor(this.scoreLabelImage);
		this.addActor(this.bestLabelImage);
		this.addActor(this.retryButton);
		this.addActor(this.leaderboardButton);
		this.addActor(this.rateButton);
		this.addActor(this.shareButton);
		// newBestImage is added only for a new best; it is still built either way.
		if(newBest) {
			this.addActor(this.newBestImage);
		}
		this.setSize(stageWidth, stageHeight);
		// The panel starts stageHeight above its rest height and falls to 50 + y in 0.3 s. It then
		// bounces up to 90 + y and back, then up to 65 + y and back, for 0.78 s in all.
		this.setPosition(0, stageHeight + y);
		
		this.addAction(Actions.sequence(
				Actions.moveTo(0, 50 + y, 0.3f), 
				Actions.moveTo(0, 40 + y + 50, 0.16f), 
				Actions.moveTo(0, 50 + y, 0.16f), 
				Actions.moveTo(0, 15 + y + 50, 0.08f), 
				Actions.moveTo(0, 50 + y, 0.08f))); 
	}

	// PUBLIC METHODS	
	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#draw(com.badlogic.gdx.graphics.g2d.Batch, float)
	 */
	public final void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		String currentScoreString = String.valueOf(this.currentScore);
		String bestScoreString = String.valueOf(bestScore);
		TextBounds bestScoreTextBounds = CommonAssets.font30.getBounds(bestScoreString);
		// The text y adds the dialog's current y, so the numbers move with the drop animation; x
		// needs no offset because the panel stays at x = 0. Adding the text height makes the
		// number line up with its label's bottom edge.
		CommonAssets.font30.draw(batch, bestScoreString, this.panelWidth / 2 + 10, this.getY()+this.bestLabelImage.getY() + bestScoreTextBounds.height);

		TextBounds currentScoreTextBounds = CommonAssets.font30.getBounds(currentScoreString);
		CommonAssets.font30.draw(batch, currentScoreString, this.panelWidth / 2 + 10, this.getY()+this.scoreLabelImage.getY() + currentScoreTextBounds.height);
	}

	// PROTECTED METHODS

	// PRIVATE METHODS 

}
