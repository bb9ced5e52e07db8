/*
 * Exposes the app's declared permission name as a string constant.
 */
package meme.generador.memes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="meme.generador.memes.C2D_MESSAGE";
    }
}
