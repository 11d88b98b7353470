// Plain stand-in for AndEngine's scene (the game engine is not rebuilt here): it draws no entities,
// so it has no children to sort.
package org.andengine.entity.scene;

public class Scene {
    public void sortChildren() {
    }
}
