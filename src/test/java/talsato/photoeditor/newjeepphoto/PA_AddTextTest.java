/*
 * Robolectric tests that drive PA_AddText through its views. Typing in the add-text dialog sets
 * the preview text, and tapping a font row changes the typeface. The colour picker's OK button
 * changes the colour and its cancel button keeps it. Done returns RESULT_OK with
 * PA_Util.bmpsticker sized like the preview. Idling the main looper lets posted work run before
 * the asserts.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PA_AddTextTest {

	@Test
	public void typedTextTakesFontAndColourAndDoneHandsItBack() {
		PA_AddText screen = Robolectric.setupActivity(PA_AddText.class);
		TextView text = (TextView) screen.findViewById(R.id.txtcontent);

		screen.findViewById(R.id.addtext).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.textname)).setText("Hello");
		dialog.findViewById(R.id.txtok).performClick();
		assertEquals("Hello", text.getText().toString());

		screen.findViewById(R.id.textstyle).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.lin).getVisibility());
		// Runs pending main-thread work so the font list has rows laid out to tap.
		shadowOf(Looper.getMainLooper()).idle();
		Object before = text.getTypeface();
		((RecyclerView) screen.findViewById(R.id.recycler_viewstyle)).getChildAt(1).performClick();
		// assertNotSame checks identity only: any new Typeface object set by the tap passes.
		assertNotSame(before, text.getTypeface());

		screen.findViewById(R.id.textcolor).performClick();
		// The positive button accepts the picker's starting colour, which the test expects to be
		// R.color.Brown.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int brown = ContextCompat.getColor(screen, R.color.Brown);
		// Red and green are compared with a tolerance of 2, allowing for small rounding in the
		// picker's colour.
		assertEquals(Color.red(brown), Color.red(text.getCurrentTextColor()), 2);
		assertEquals(Color.green(brown), Color.green(text.getCurrentTextColor()), 2);

		screen.findViewById(R.id.btndone).performClick();
		// -1 is Activity.RESULT_OK.
		assertEquals(-1, shadowOf(screen).getResultCode());
		// The sticker bitmap must be exactly the preview TextView's size, so the test ties it to
		// that view.
		assertEquals(text.getWidth(), PA_Util.bmpsticker.getWidth());
		assertEquals(text.getHeight(), PA_Util.bmpsticker.getHeight());
	}

	@Test
	public void cancelledColourStaysAndEmptyDoneStillReturns() {
		PA_AddText screen = Robolectric.setupActivity(PA_AddText.class);
		TextView text = (TextView) screen.findViewById(R.id.txtcontent);
		int colour = text.getCurrentTextColor();
		screen.findViewById(R.id.textcolor).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(colour, text.getCurrentTextColor());
		// The picker's cancel path shows this toast.
		assertEquals("Action canceled!", ShadowToast.getTextOfLatestToast());

		// Done still returns OK with a non-empty bitmap even though no text was typed.
		screen.findViewById(R.id.btndone).performClick();
		assertEquals(-1, shadowOf(screen).getResultCode());
		assertTrue(PA_Util.bmpsticker.getHeight() > 0);
	}
}
