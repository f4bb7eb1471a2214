package com.valratro.aqa.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.story.Answer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ShareService {

    private Context context;
    private IAnalyticsService analyticsService;

    @Inject
    ShareService(Context context, IAnalyticsService analyticsService) {
        this.context = context;
        this.analyticsService = analyticsService;
    }

    /**
     * Opens a share chooser with the answer text, then logs an "Answer Shared" event with the
     * answer id and question id.
     */
    public void shareAnswer(@NonNull Answer answer) {
        String title = context.getString(R.string.shareMineChooseTitle);
        // Uses an empty expert name when the answer has no expert information.
        String expertName = answer.getExpertInformation() != null
                ? answer.getExpertInformation().getProfile().getProfileName()
                : "";

        String userName = context.getString(R.string.meString);
        String shareTemplate = context.getString(R.string.shareMineTemplate);
        String footer = context.getString(R.string.shareFooter);
        // The template gets five arguments in this order: expert name, user label, question text,
        // expert name again, answer text. The footer follows after a blank line.
        String text = String.format(shareTemplate, expertName, userName, answer.getQuestion().getContent(),
                expertName, answer.getContent()) + "\n\n" + footer;

        share(title, null, text);
        Map<String, Object> map = new HashMap<>();
        map.put("answerID", answer.getId());
        map.put("questionID", answer.getQuestionID());
        analyticsService.trackAppBoyEvent("Answer Shared", map);
    }

    private void share(String title, String subject, String value) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, value);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.setType("text/plain");
        // The chooser carries FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not
        // an Activity.
        context.startActivity(createChooser(context, intent, title));
    }

    /**
     * Builds one explicit ACTION_SEND intent per matching activity so that listed packages can be
     * left out of the chooser.
     */
    private Intent createChooser(Context context, Intent intent,
                                 String title) {
        String value = intent.getStringExtra(Intent.EXTRA_TEXT);
        String subject = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        List<Intent> targets = new ArrayList<>();
        for (ResolveInfo info : infos) {
            String packageName = info.activityInfo.packageName;
            String activityName = info.activityInfo.name;

            // Twitter and Facebook are excluded from the share targets.
            if (packageName.equals("com.twitter.android") ||
                    packageName.equals("com.facebook.katana")) {
                continue;
            }

            Intent targetIntent = new Intent(Intent.ACTION_SEND);
            targetIntent.setType(intent.getType());
            targetIntent.putExtra(Intent.EXTRA_TEXT, value);
            // The subject is copied even when it is null.
            targetIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            targetIntent.setPackage(packageName);
            targetIntent.setClassName(packageName, activityName);
            targets.add(targetIntent);
        }

        // The last target becomes the chooser's main intent. It is removed from the list first so
        // that it does not also appear in EXTRA_INITIAL_INTENTS. With no targets, the original
        // intent is used instead.
        Intent chooserIntent = Intent.createChooser(
                targets.isEmpty() ? intent : targets.remove(targets.size() - 1), title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targets.toArray(new Parcelable[targets.size()]));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooserIntent;
    }
}
