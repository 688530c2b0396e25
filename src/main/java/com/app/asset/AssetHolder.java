/*
 * Wraps a libGDX AssetManager that subclasses fill and query. The constructor registers loaders
 * for textures, skins and Tiled maps that read internal files, loadSound looks up a sound by its
 * path, and dispose releases everything the manager has loaded.
 */
package com.app.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SkinLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;

/**
 * assets holder
 */
public class AssetHolder implements Disposable {
    protected AssetManager manager;

    public final AssetManager getManager() {
        return manager;
    }

    public AssetHolder() {
        manager = new AssetManager();

        manager.setLoader(Texture.class, new TextureLoader(new InternalFileHandleResolver()));
        manager.setLoader(Skin.class, new SkinLoader(new InternalFileHandleResolver()));
        manager.setLoader(TiledMap.class, new TmxMapLoader(new InternalFileHandleResolver()));
    }

    /**
     * Only looks up a sound already loaded under this path. It queues nothing, and the manager
     * throws for a path that has not finished loading.
     */
    public final Sound loadSound(String fileName) {
        return manager.get(fileName, Sound.class);
    }

    @Override
    public void dispose() {
        manager.dispose();
    }
}
