package com.app.actor;

import com.app.asset.CommonAssets;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Proxy;

/**
 * What the actors need of libgdx without its native library: a GL that does nothing, an
 * application where none runs, and the game's regions over textures that hold no pixels, at the
 * sizes of the atlas in src/main/assets.
 */
public final class GdxStandIn {

	public static void install() {
		Gdx.gl = Gdx.gl20 = nothing(GL20.class);
		if (Gdx.app == null) {
			Gdx.app = nothing(Application.class);
		}
		CommonAssets.brick = region(40, 40);
		CommonAssets.barriers = new TextureRegion[5];
		CommonAssets.squareBarriers = new TextureRegion[5];
		for (int i = 0; i < 5; i++) {
			CommonAssets.barriers[i] = region(400, 40);
			CommonAssets.squareBarriers[i] = region(40, 40);
		}
		CommonAssets.gameOver = region(300, 60);
		CommonAssets.frame = region(360, 300);
		CommonAssets.retry = region(120, 56);
		CommonAssets.leaderboard = region(96, 56);
		CommonAssets.rate = region(96, 56);
		CommonAssets.share = region(96, 56);
		CommonAssets.best = region(80, 36);
		CommonAssets.score = region(80, 36);
		CommonAssets.newBest = region(100, 36);
		CommonAssets.hint = region(240, 60);
	}

	@SuppressWarnings("unchecked")
	private static <T> T nothing(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return Boolean.FALSE;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			return null;
		});
	}

	private static TextureRegion region(final int width, final int height) {
		return new TextureRegion(new Texture(new TextureData() {
			public TextureDataType getType() { return TextureDataType.Custom; }
			public boolean isPrepared() { return true; }
			public void prepare() { }
			public Pixmap consumePixmap() { return null; }
			public boolean disposePixmap() { return false; }
			public void consumeCustomData(int target) { }
			public int getWidth() { return width; }
			public int getHeight() { return height; }
			public Pixmap.Format getFormat() { return Pixmap.Format.RGBA8888; }
			public boolean useMipMaps() { return false; }
			public boolean isManaged() { return false; }
		}));
	}
}
