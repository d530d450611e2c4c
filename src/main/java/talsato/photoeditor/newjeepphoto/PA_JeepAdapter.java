package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Jeep" assets folder; a tap calls PA_JeepSticker.setSticker.
 */
public class PA_JeepAdapter extends PA_StickerAdapter {
	public PA_JeepAdapter(PA_JeepSticker screen, String[] names) {
		super(screen, "Jeep", names, screen::setSticker);
	}
}
