/*
 * Shows the int score in font40, centred horizontally on the actor's x rather than starting there.
 * setScore only stores the value; the new number appears on the next draw. The constructor's width
 * and height only set the actor's size.
 */
package com.app.actor;

import com.app.asset.CommonAssets;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class ScoreLabel extends Group {
	
	// PUBLIC VARIABLES
	
	// PRIVATE VARIABLES
	int score;

	float height, width;
	
	// INNER CLASS

	// CONSTRUCTOR

	/************************************************************************/
	/************************************************************************/
	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public ScoreLabel(float width, float height) {
		super();
		this.height = height;
		this.width = width;
		
		this.setSize(width, height);
	}
	
	// PUBLIC METHODS	

	/* (non-Javadoc)
	 * @see com.badlogic.gdx.scenes.scene2d.Group#draw(com.badlogic.gdx.graphics.g2d.Batch, float)
	 */
	public final void draw(Batch batch, float parentAlpha) {
		
		// The text is measured again on every draw, so the centring follows the digit count ("7"
		// versus "125"). The draw y is getY() minus the text height. Child actors are not drawn.
		String scoreString = String.valueOf(score);
		TextBounds scoreTextBounds = CommonAssets.font40.getBounds(scoreString);
		CommonAssets.font40.draw(batch, scoreString, this.getX()- scoreTextBounds.width / 2, this.getY() - scoreTextBounds.height);
	}

	// PROTECTED METHODS

	// PRIVATE METHODS 

}
