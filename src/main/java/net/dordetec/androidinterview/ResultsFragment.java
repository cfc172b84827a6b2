/*
 * Dialog that reports an interview score and closes the calling activity when dismissed.
 * newInstance stores the correct and total counts as fragment arguments. onCreateDialog reads them
 * back, fills the #result#, #total# and #percent# placeholders of a string resource and may prefix
 * a word of praise. Text sizes are set once the dialog is shown, and onDismiss finishes the host
 * activity, whether OK was pressed or the dialog was dismissed some other way.
 */
package net.dordetec.androidinterview;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

public class ResultsFragment extends DialogFragment {

    private int mCorrectAnswers;
    private int mTotalQuestions;

    static ResultsFragment newInstance(int correctAnswers, int totalQuestions) {
        ResultsFragment f = new ResultsFragment();

        // Supply Result input as an argument.
        Bundle args = new Bundle();
        // Fragment arguments are kept by the framework when the fragment is recreated, unlike
        // plain fields.
        args.putInt("mCorrectAnswers", correctAnswers);
        args.putInt("mTotalQuestions", totalQuestions);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        AlertDialog fragmentDialog; // for OnShow listener to work

        mCorrectAnswers = getArguments().getInt("mCorrectAnswers");
        mTotalQuestions = getArguments().getInt("mTotalQuestions");

        // Integer division truncates: 7 of 9 gives 700/9 = 77. A total of 0 throws
        // ArithmeticException.
        int percent = mCorrectAnswers *100/mTotalQuestions;
        String message = getString(R.string.result_dialog_text);

        message = message.replace("#result#", String.valueOf(mCorrectAnswers));
        message = message.replace("#total#", String.valueOf(mTotalQuestions));
        message = message.replace("#percent#", String.valueOf(percent));

        // Prefix bands: 90 and above "Excellent!", 80–89 "Congratulation!", 70–79 "Well done!",
        // below 70 none; 77 gets "Well done!".
        if (percent >= 90) {
            message = "Excellent! " + message;
        } else if (percent >= 80) {
            message = "Congratulation! " + message;
        } else if (percent >= 70) {
            message = "Well done! " + message;
        }

        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setPositiveButton(R.string.result_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // the activity is finished in onDismiss()
                        dismiss();
                    }
                });

        fragmentDialog = builder.create();
        // The message view and the positive button exist only once the dialog is shown, so their
        // sizes are set here and not at build time.
        fragmentDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                TextView textViewMessage = (TextView)fragmentDialog.findViewById(android.R.id.message);
                float size = getResources().getDimension(R.dimen.dialog_message_text_size);
                // getDimension returns pixels already scaled for the screen, hence the PX unit.
                textViewMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                Button btnPositive = fragmentDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                size = getResources().getDimension(R.dimen.dialog_button_text_size);
                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        });

        return fragmentDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final Activity activity = getActivity();
        // getActivity() is null when the fragment is no longer attached.
        if (activity != null)
            activity.finish();
    }
}
