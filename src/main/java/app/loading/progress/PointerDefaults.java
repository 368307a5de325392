/*
 * Two shared pointer presets built once at class load: a drawable pointer with offsetX -4, and a
 * shaped pointer.
 */
package app.loading.progress;

import c2.u_2;

public abstract class PointerDefaults {
    public static final DrawablePointer DefaultPointer = new DrawablePointer(-(float)4);
    public static final ShapedPointer DefaultSpring;
    
    static {
        ShapedPointer shapedPointer = new ShapedPointer(u_2.b(0.6f, u_2.f), n0.f_2.a, u_2.b, 2);
        DefaultSpring = shapedPointer;
    }
}
