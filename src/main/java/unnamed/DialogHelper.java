/*
 * Wraps AlertDialog.Builder. The caller fills the public params of an AlertDialogBuilder, then
 * calls create(), which copies the message and both buttons into a new AlertDialog.
 */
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
        public CharSequence message;
        /** The positive answer and its listener. */
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        /** The negative answer and its listener. */
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public static class AlertDialogBuilder {
        /**
         * Final, but its fields are open for the caller to fill before create().
         */
        public final Params params = new Params();
        private final Context context;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Reads params at call time, so changes made after this call don't affect the returned
         * dialog.
         */
        public AlertDialog create() {
            return new AlertDialog.Builder(context)
                    .setMessage(params.message)
                    .setPositiveButton(params.positiveText, params.positiveListener)
                    .setNegativeButton(params.negativeText, params.negativeListener)
                    .create();
        }
    }
}
