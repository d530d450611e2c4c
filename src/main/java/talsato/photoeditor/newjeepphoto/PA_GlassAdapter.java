package talsato.photoeditor.newjeepphoto;

/**
 * The images of the "Glass" assets folder; a tap calls PA_GlassSticker.setSticker.
 */
public class PA_GlassAdapter extends PA_StickerAdapter {
	public PA_GlassAdapter(PA_GlassSticker screen, String[] names) {
		super(screen, "Glass", names, screen::setSticker);
	}
}
