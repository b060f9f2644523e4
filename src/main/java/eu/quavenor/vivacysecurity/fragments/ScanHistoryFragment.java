/*
 * Lists the current user's past scans. onViewCreated injects dependencies, hides both the list and
 * the empty-state text, attaches an empty ScanListAdapter, and then requests the scan list from
 * ApiManager. On success the scans are sorted and handed to the adapter, and exactly one of the
 * list or the no-scans text becomes visible. On error, only the text is shown.
 */
package eu.quavenor.vivacysecurity.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import eu.quavenor.vivacysecurity.R;
import eu.quavenor.vivacysecurity.api.ApiManager;
import eu.quavenor.vivacysecurity.application.QuavenorApplication;
import eu.quavenor.vivacysecurity.models.Scan;
import eu.quavenor.vivacysecurity.models.User;
import eu.quavenor.vivacysecurity.views.TitilliumTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ScanHistoryFragment extends BaseFragment {

    private static final String TAG = "ScanHistoryFragment";
    @BindView(R.id.text_no_scans) TitilliumTextView mTextNoScans;
    @BindView(R.id.list_view_scans) RecyclerView mListViewScans;

    @Inject ApiManager mApiManager;
    @Inject User mUser;

    public static ScanHistoryFragment newInstance() {
        return new ScanHistoryFragment();
    }

    @OnClick(R.id.back_button) void clickBack() {
        getFragmentManager().popBackStack();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_history, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        QuavenorApplication.from(getActivity()).getComponent().inject(this);

        // Both views start hidden, so neither shows until the request answers.
        mListViewScans.setVisibility(View.INVISIBLE);
        mTextNoScans.setVisibility(View.INVISIBLE);

        mListViewScans.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null list gives the adapter zero items until setScans replaces it.
        final ScanListAdapter adapter = new ScanListAdapter(null);
        mListViewScans.setAdapter(adapter);

        // Results are delivered on the main thread, where the callbacks change view visibility.
        mApiManager.getScanList(mUser.userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Scan.List>() {
                    @Override
                    public void onSuccess(Scan.List scanList) {
                        List<Scan> scans = scanList.getScanList();

                        Log.d(TAG, "Success");
                        // Sorts in place by Scan's compareTo, so the list returned by getScanList
                        // must be modifiable and is itself reordered.
                        Collections.sort(scans);

                        adapter.setScans(scans);

                        // An empty history hides the list and shows the text, the same as the
                        // error path.
                        boolean isEmpty = scans.isEmpty();
                        mListViewScans.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
                        mTextNoScans.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.getMessage());

                        // A failed request looks the same to the user as an empty history.
                        mListViewScans.setVisibility(View.INVISIBLE);
                        mTextNoScans.setVisibility(View.VISIBLE);
                    }
                });
    }
}
