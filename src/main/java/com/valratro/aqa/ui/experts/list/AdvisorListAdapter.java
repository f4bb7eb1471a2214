/*
 * Shows Advisor rows in a RecyclerView, binding each row to a new AdvisorItemViewModel that
 * carries the advisor, the context and the tap listener. A single displayStats flag decides, for
 * every row, whether the time-statistics and availability views are visible. setData replaces the
 * contents without notifying, so callers follow it with notifyDataSetChanged, as
 * AdvisorListFragment does.
 */
package com.valratro.aqa.ui.experts.list;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListAdvisorBinding;
import com.valratro.aqa.domain.advisor.Advisor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdvisorListAdapter extends RecyclerView.Adapter<AdvisorListAdapter.AdvisorViewHolder> {

	/**
	 * Owned by the adapter. setData copies the elements in, so later changes to the caller's
	 * collection do not reach it.
	 */
	private List<Advisor> data = new ArrayList<>();
	private Context context;
	private OnAdvisorSelected onAdvisorSelected;
	/**
	 * Defaults to true, so rows show statistics unless displayStats(false) is called.
	 */
	private boolean displayStats = true;

	AdvisorListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public AdvisorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ListAdvisorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_advisor, parent, false);
		return new AdvisorViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(AdvisorViewHolder holder, int position) {
		// A new item view model is made on each bind, so a row uses the listener that was set at
		// the time it was bound.
		holder.binding.setViewModel(new AdvisorItemViewModel(data.get(position), context, onAdvisorSelected));
		// Both branches set visibility explicitly because a recycled holder keeps the visibility
		// from its previous bind.
		if (displayStats) {

			holder.binding.timeStats.setVisibility(View.VISIBLE);
			holder.binding.availability.setVisibility(View.VISIBLE);
		} else {
			holder.binding.timeStats.setVisibility(View.GONE);
			holder.binding.availability.setVisibility(View.GONE);

		}
	}

	@Override
	public int getItemCount() {
		return data.size();
	}


	void setOnAdvisorSelected(OnAdvisorSelected onAdvisorSelected) {
		this.onAdvisorSelected = onAdvisorSelected;
	}

	/**
	 * Affects rows bound after the call; rows already on screen change only when rebound.
	 */
	public void displayStats(boolean displayStats) {
		this.displayStats = displayStats;
	}


	public void setData(Collection<Advisor> data) {
		this.data.clear();
		this.data.addAll(data);
	}

	public interface OnAdvisorSelected {
		void onAdvisorSelected(@NonNull Advisor advisor);
	}

	static class AdvisorViewHolder extends RecyclerView.ViewHolder {
		ListAdvisorBinding binding;

		AdvisorViewHolder(ListAdvisorBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
