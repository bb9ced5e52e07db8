package meme.generador.memes;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
