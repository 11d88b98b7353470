// Plain stand-in for AndEngine's texture region type (the game engine is not rebuilt here): the
// members that GameUtil calls.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    void setTextureWidth(float width);

    void setTextureHeight(float height);
}
