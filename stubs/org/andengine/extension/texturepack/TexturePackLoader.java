/*
 * Stand-in for the texture-pack extension's TexturePackLoader. It parses a pack's XML from the
 * assets, <texture file="..."> holding <textureregion id x y width height/> elements, and opens
 * the pack's image, so a missing file fails as it would on a device. Nothing is decoded or
 * uploaded.
 */
package org.andengine.extension.texturepack;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.InputStream;

import org.andengine.extension.texturepack.exception.TexturePackParseException;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xmlpull.v1.XmlPullParser;

public class TexturePackLoader {
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
		try (InputStream xml = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			final XmlPullParser parser = Xml.newPullParser();
			parser.setInput(xml, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texture")) {
					pAssetManager.open(mAssetBasePath + parser.getAttributeValue(null, "file")).close();
				} else if (parser.getName().equals("textureregion")) {
					library.put(Integer.parseInt(parser.getAttributeValue(null, "id")), new TextureRegion(
							Float.parseFloat(parser.getAttributeValue(null, "x")), Float.parseFloat(parser.getAttributeValue(null, "y")),
							Float.parseFloat(parser.getAttributeValue(null, "width")), Float.parseFloat(parser.getAttributeValue(null, "height"))));
				}
			}
		} catch (final Exception e) {
			throw new TexturePackParseException(e);
		}
		return new TexturePack(new Texture(), library);
	}
}
