/*
 * RecyclerView adapter that shows a mixed list of story items, drawing each Answer with the answer
 * layout and anything else as a question. getItemViewType picks the view type from the item's
 * class, and onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder then
 * builds a new view model for the item and hands it to the binding. The list is replaced whole
 * through setData, which does not notify the RecyclerView, so callers notify afterwards, as the
 * fragment does.
 */
package com.valratro.aqa.ui.home.timeline;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAnswerBinding;
import com.valratro.aqa.databinding.ListQuestionBinding;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;
import com.valratro.aqa.domain.contracts.helpers.story.Question;
import com.valratro.aqa.domain.contracts.helpers.story.StoryItem;
import com.valratro.aqa.services.ShareService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class TimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. onCreateViewHolder treats any value other than TYPE_ANSWER as a question.
     */
    private static final int TYPE_QUESTION = 0;
    private static final int TYPE_ANSWER = 1;

    /**
     * Backing list owned by the adapter; getStories returns this same instance, so changes made
     * through it show up in the list.
     */
    private List<StoryItem> stories = new ArrayList<>();
    private Context context;
    /**
     * Passed unchanged to every answer view model, which checks it for null before calling it.
     */
    private TimeLineFragment.OnAdvisorClicked onAdvisorClicked;
    private ShareService shareService;

    TimeLineAdapter(Context context, TimeLineFragment.OnAdvisorClicked onAdvisorClicked, ShareService shareService) {
        this.context = context;
        this.onAdvisorClicked = onAdvisorClicked;
        this.shareService = shareService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ANSWER) {
            ListAnswerBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_answer, parent, false);
            return new AnswerViewHolder(dataBinding);
        } else {
            ListQuestionBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_question, parent, false);
            return new QuestionViewHolder(dataBinding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A new view model is built on every bind, so no state carries over between recycled rows.
        // The cast relies on getItemViewType having routed Answers to this holder type.
        if (holder instanceof AnswerViewHolder)
            ((AnswerViewHolder) holder).binding.setViewModel(
                    new TimeLineAnswerViewModel(
                            context,
                            (Answer) stories.get(position),
                            onAdvisorClicked,
                            shareService));
        // The sent marker and its text in the question layout are always hidden in the timeline.
        if (holder instanceof QuestionViewHolder) {
            ((QuestionViewHolder) holder).binding.setViewModel(new TimeLineQuestionViewModel(context, (Question) stories.get(position)));
            ((QuestionViewHolder) holder).binding.sent.setVisibility(View.GONE);
            ((QuestionViewHolder) holder).binding.textSent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only Answer is tested, so every other StoryItem is treated as a question.
        if (stories.get(position) instanceof Answer) return TYPE_ANSWER;
        else return TYPE_QUESTION;
    }

    /**
     * Clears and refills the same list instance in place, without notifying observers.
     */
    public void setData(Collection<StoryItem> data) {
        stories.clear();
        stories.addAll(data);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    public List<StoryItem> getStories() {
        return stories;
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can set the view model and reach the layout's
     * views.
     */
    private static class QuestionViewHolder extends RecyclerView.ViewHolder {
        ListQuestionBinding binding;

        QuestionViewHolder(ListQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class AnswerViewHolder extends RecyclerView.ViewHolder {
        ListAnswerBinding binding;

        AnswerViewHolder(ListAnswerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
