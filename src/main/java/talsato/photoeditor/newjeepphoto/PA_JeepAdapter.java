package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Jeep" assets folder; a tap calls PA_JeepSticker.setCar.
 */
public class PA_JeepAdapter extends PA_StickerAdapter {
	public PA_JeepAdapter(PA_JeepSticker screen, String[] names) {
		super(screen, "Jeep", names, screen::setCar);
	}
}
