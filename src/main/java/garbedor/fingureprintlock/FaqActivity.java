/*
 * Shows a fixed list of five help questions, each of which expands to show its answer when tapped.
 * The activity and its adapter share the static arrays and the static selectedPosition: a click
 * updates selectedPosition and asks the adapter to redraw, and getView shows the answer only on
 * that row, so at most one answer is open at a time. onCreate sets the layout before setupToolbar,
 * which finds and binds the list.
 */
package garbedor.fingureprintlock;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import garbedor.touch.lock.screen.password.security.R;

import unnamed.StringResources;
import unnamed.ViewIds;

public class FaqActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * String resource ids of the questions; entry i pairs with answers[i], and getCount takes the
     * length of this array for both, so answers must be at least as long.
     */
    public static int[] questions;
    public static int[] answers;
    /**
     * Row whose answer is open, or -1 for none. Static so the static adapter can read it without a
     * reference to the activity, which also means it outlives each activity instance.
     */
    public static int selectedPosition = -1;

    public ListView listView;
    public FaqAdapter adapter;

    static {
        questions = new int[]{StringResources.q_cannot_uninstall, StringResources.q_disable_safelock, StringResources.q_forget_password, StringResources.q_not_work, StringResources.q_problem};
        answers = new int[]{StringResources.a_cannot_uninstall, StringResources.a_disable_safelock, StringResources.a_forget_password, StringResources.a_not_work, StringResources.a_problem};
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        listView = findViewById(ViewIds.listview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reset so each newly opened screen starts with every answer closed, whatever the last
        // instance left here.
        selectedPosition = -1;
        adapter =  new FaqAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_faq);
        setupToolbar();
    }

    @Override
    public View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(view, str, context, attributeSet);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Toggle: tapping the open row closes it, and any other row becomes the open one. With row
        // 2 open, tapping 2 gives -1, while tapping 4 gives 4 and so closes row 2.
        if (i == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = i;
        }
        // Redraws the visible rows so getView reapplies answer visibility for the new selection.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(String str, Context context, AttributeSet attributeSet) {
        return super.onCreateView(str, context, attributeSet);
    }

    public static class FaqAdapter extends BaseAdapter {

        public LayoutInflater inflater;

        public FaqAdapter(Activity activity) {
            inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return FaqActivity.questions.length;
        }

        @Override
        public Object getItem(int i) {
            // No item objects or ids are provided; clicks are handled by position alone in
            // onItemClick.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Rows are recycled, so the visibility below is set in both branches to clear whatever
            // the row's previous position left.
            if (view == null) {
                view = inflater.inflate(R.layout.adapter_item_faq, viewGroup, false);
            }
            TextView textViewQuestion = view.findViewById(ViewIds.tv_item_faq_question);
            TextView textViewAnswer = view.findViewById(ViewIds.tv_item_faq_answer);
            ((TextView) view.findViewById(ViewIds.tv_item_faq_number)).setText(String.valueOf(i + 1));
            textViewQuestion.setText(FaqActivity.questions[i]);
            textViewAnswer.setText(FaqActivity.answers[i]);
            if (FaqActivity.selectedPosition == i) {
                textViewAnswer.setVisibility(View.VISIBLE);
            } else {
                textViewAnswer.setVisibility(View.GONE);
            }
            return view;
        }
    }
}
