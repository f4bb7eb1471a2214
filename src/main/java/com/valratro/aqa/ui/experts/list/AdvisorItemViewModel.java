/*
 * Turns one Advisor into display values for a list row and forwards a row tap to the listener
 * passed in by the adapter. The values are the name, first profile picture, status text and
 * colour, description and an approximate reply time. Each getter reads the advisor when it is
 * called.
 */
package com.valratro.aqa.ui.experts.list;

import android.content.Context;
import android.support.annotation.ColorRes;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.advisor.Advisor;

import java.util.Locale;

@SuppressWarnings("unused")
public class AdvisorItemViewModel {

	private Advisor advisor;
	private Context context;
	private AdvisorListAdapter.OnAdvisorSelected onAdvisorSelected;

	AdvisorItemViewModel(Advisor advisor, Context context, AdvisorListAdapter.OnAdvisorSelected onAdvisorSelected) {
		this.advisor = advisor;
		this.context = context;
		this.onAdvisorSelected = onAdvisorSelected;
	}

	public String getName() {
		// A missing profile gives an empty name instead of null.
		return advisor.getProfile() != null ? advisor.getProfile().getProfileName() : "";
	}

	public String getProfilePic() {
		// Falls back to an empty string when there is no profile, no picture list, or an empty
		// list; otherwise the first picture is used.
		return advisor.getProfile() != null && advisor.getProfile().getProfilePictures() != null && !advisor.getProfile().getProfilePictures().isEmpty() ? advisor.getProfile().getProfilePictures().get(0) : "";
	}

	public String getStatusText() {
		// Only available or idle advisors show availability text; any other messaging status
		// yields null.
		if (advisor.getStatus().getMessaging() == Advisor.ProfileStatus.AVAILABLE || advisor.getStatus().getMessaging() == Advisor.ProfileStatus.IDLE) {
			return advisor.getAvailabilityText();
		}
		return null;
	}

	@ColorRes
	public int getStatusTextColor() {
		// Available gets the live colour; idle and every other status use purple.
		if (advisor.getStatus().getMessaging() == Advisor.ProfileStatus.AVAILABLE) {
			return R.color.advisor_live;
		}
		return R.color.purple;
	}

	public String getDescription() {
		return advisor.getProfile().getStatusMessage();
	}

	public String getResponseTime() {
		// Reply time is in seconds, and each branch truncates toward zero into whole units.
		// Example: 3599 s gives ≈59 with the minute string, 5400 s gives ≈1 with the hour string,
		// and 90000 s gives ≈1 with the days string.
		double replyTime = advisor.getStatistics().getAverageReplyTime().getPrivate(); //secs
		if (replyTime < 3600.0) {
			return String.format(Locale.getDefault(), "≈%d %s", (int) (replyTime / 60.0), context.getString(R.string.minuteString));
		} else if (replyTime < 86400.0) {
			return String.format(Locale.getDefault(), "≈%d %s", (int) (replyTime / 3600.0), context.getString(R.string.hourString));
		} else {
			return String.format(Locale.getDefault(), "≈%d %s", (int) (replyTime / 86400.0), context.getString(R.string.days_string));
		}

	}


	public void onAdvisorSelected() {
		// With no listener set, a tap does nothing.
		if (onAdvisorSelected != null) {
			onAdvisorSelected.onAdvisorSelected(advisor);
		}
	}
}
