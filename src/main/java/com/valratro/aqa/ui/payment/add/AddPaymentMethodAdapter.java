/*
 * Shows the offered payment methods in a RecyclerView, binding each row's name text and loading
 * its icon through Glide. The rows read from an internal list that setData replaces as a whole. A
 * tap on a row reports that row's current adapter position to the one registered listener, which
 * can turn the position back into a method with getItem.
 */
package com.valratro.aqa.ui.payment.add;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ListSelectAddPaymentMethodBinding;
import com.valratro.aqa.domain.AvailablePaymentMethod;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Lists the payment methods the server offers, each with its icon and name. A tapped row is
 * reported by position; getItem gives its method.
 */
class AddPaymentMethodAdapter extends RecyclerView.Adapter<AddPaymentMethodAdapter.PaymentMethodViewHolder> {
	/**
	 * The adapter's own copy: setData clears it and copies the elements in, so later changes to
	 * the caller's collection do not reach the list.
	 */
	private List<AvailablePaymentMethod> data = new ArrayList<>();
	private Context context;
	private OnPaymentMethodSelected onPaymentMethodSelected;

	AddPaymentMethodAdapter(Context context) {
		this.context = context;
	}

	@Override
	public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ListSelectAddPaymentMethodBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_select_add_payment_method, parent, false);
		return new PaymentMethodViewHolder(binding, this);
	}

	@Override
	public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
		AvailablePaymentMethod method = data.get(position);
		holder.binding.paymentText.setText(method.getName());
		// Glide.with(context) ties the request to that context's lifecycle, and a recycled row
		// gets a new load into the same ImageView.
		Glide.with(context).load(method.getIcon()).into(holder.binding.paymentIcon);
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	AvailablePaymentMethod getItem(int position) {
		return data.get(position);
	}

	void setOnPaymentMethodSelected(OnPaymentMethodSelected onPaymentMethodSelected) {
		this.onPaymentMethodSelected = onPaymentMethodSelected;
	}

	/**
	 * Does not notify; the caller calls notifyDataSetChanged.
	 */
	void setData(Collection<AvailablePaymentMethod> data) {
		this.data.clear();
		this.data.addAll(data);
	}

	interface OnPaymentMethodSelected {
		void onPaymentMethodSelected(int position);
	}

	static class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
		ListSelectAddPaymentMethodBinding binding;

		PaymentMethodViewHolder(ListSelectAddPaymentMethodBinding binding, AddPaymentMethodAdapter adapter) {
			super(binding.getRoot());
			this.binding = binding;
			binding.getRoot().setOnClickListener(view -> {
				// The listener may not be set yet, and the position is NO_POSITION while the row
				// has no current place in the data, for example right after notifyDataSetChanged,
				// so both are checked before reporting.
				if (adapter.onPaymentMethodSelected != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
					adapter.onPaymentMethodSelected.onPaymentMethodSelected(getAdapterPosition());
				}
			});
		}
	}
}
