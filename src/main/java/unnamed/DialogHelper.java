package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a question dialog with a positive and a negative answer.
 */
public class DialogHelper {

    public static class Params {
        /** The question. */
        public CharSequence f;
        /** The positive answer and its listener. */
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        /** The negative answer and its listener. */
        public CharSequence j;
        public DialogInterface.OnClickListener k;
    }

    public static class AlertDialogBuilder {
        public final Params params = new Params();
        private final Context context;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setMessage(params.f)
                    .setPositiveButton(params.h, params.i)
                    .setNegativeButton(params.j, params.k)
                    .create();
        }
    }
}
