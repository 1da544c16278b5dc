/*
 * Lists the current user's wallet transactions of one type. newInstance stores the type and a
 * subtitle as arguments, onCreate reads them back, and onCreateView builds the adapter over the
 * transactions list and starts the fetch for that type. onResponse2 refills that same list in
 * place and notifies the adapter. The adapter then calls onItemBind for each row to draw a debit
 * or credit entry. A footer view is shown when the response holds no transactions.
 */
package app.contests;

import app.binding.RecyclerLayoutBinding;

import app.model.TransactionInfo;
import app.model.UserSession;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.WebServiceCaller;

import app.adapter.ListRecyclerAdapter;

import json.JsonArray;
import json.JsonObject;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    private String type;
    private String subtitle;

    /**
     * Distinct, non-blank txn_type values from the latest response, in first-seen order; cleared
     * with each response.
     */
    List types = new ArrayList();
    private ListRecyclerAdapter adapter;
    /**
     * The adapter holds this same object, so onResponse2 clears and refills it instead of
     * assigning a new list.
     */
    private List transactions = new ArrayList();

    RecyclerLayoutBinding binding;

    /**
     * The query carries the session's user id and the given type. The result comes back to this
     * fragment's onResponse2 with request code 1.
     */
    private void fetchTransactions(String txn_type) {
        String login = "user_id=" + UserSession.getInstance().getUserId() + "&txn_type=" + txn_type;
        new WebServiceCaller(getActivity(), "https://api.example/webservices/wallet/get_transactions.php?" + login, 1, "", true, this).execute();
    }
    public WalletFragment() {
        // Required empty public constructor
    }
    /**
     * param1 becomes the transaction type sent with the request, and param2 the subtitle.
     */
    public static WalletFragment newInstance(String param1, String param2) {
        WalletFragment fragment = new WalletFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemBind(View itemView, List items, int position, int type) {
        if (type == 0) {
            // This item type is not supported here
            TextView textView = itemView.findViewById(R.id.subtitle_label);
            items.get(position);
            throw null;
        }
        // An exception anywhere in this block, such as a null currency or status, stops filling
        // that row. Views not yet set keep whatever they showed before.
        try {
            TransactionInfo transactionInfo = (TransactionInfo) items.get(position);
            TextView txtId = itemView.findViewById(R.id.id_label);
            txtId.setText("Txn Id:" + transactionInfo.getOrderId());
            TextView txtDate = itemView.findViewById(R.id.date_label);
            txtDate.setText(transactionInfo.getMerchantId() + "");
            TextView txtAmount = itemView.findViewById(R.id.amount_label);
            LinearLayout row = itemView.findViewById(R.id.status_row);
            TextView txtData = itemView.findViewById(R.id.badge_text);
            // Only a currency of "DEBIT" (any case) is drawn as a debit, with a minus sign in red
            // on a red row. Any other value is drawn as a credit with a plus sign in green.
            if (transactionInfo.getCurrency().equalsIgnoreCase("DEBIT")) {
                txtAmount.setText("- ₹ " + transactionInfo.getAmount());
                txtData.setText(transactionInfo.getCallbackUrl() + "");
                txtAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextRed));
                row.setBackgroundResource(R.drawable.bg_red);
            } else {
                txtAmount.setText("+ ₹  " + transactionInfo.getAmount());
                txtData.setText(transactionInfo.getCallbackUrl() + "");
                txtAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorGreen));
                row.setBackgroundResource(R.drawable.bg_badge_new);
            }
            TextView msg = itemView.findViewById(R.id.message_label);
            // An empty status shows a placeholder message instead of a blank line.
            String response = transactionInfo.getStatus().equalsIgnoreCase("") ? "No msg found ! " : transactionInfo.getStatus() + "";
            msg.setText(response);
        } catch (Exception e) {
        }

    }
    @Override
    public void onResponse2(JsonObject jsonResponse, int requestCode) {
        // A null response leaves the current list untouched. Otherwise the list is cleared first.
        // If parsing fails partway, only the entries read so far remain, and the footer and notify
        // steps are skipped.
        if (jsonResponse != null) {
            try {
                Log.d("type",this.type);
                JsonArray jsonResults = jsonResponse.getJsonArray("trans");
                transactions.clear();
                types.clear();
                for (int i1 = 0; i1 < jsonResults.length(); i1++) {
                    JsonObject resultObj = jsonResults.getJsonObject(i1);
                    String id = resultObj.getString("txn_id");
                    String txn_dt = resultObj.getString("txn_dt");
                    double txn_amt = resultObj.getDouble("txn_amt");
                    String txn_status = resultObj.getString("txn_status");
                    String txn_type = resultObj.getString("txn_type");
                    String txn_msg = resultObj.getString("txn_msg");
                    TransactionInfo tr = new TransactionInfo(id, txn_dt, txn_amt, txn_status, txn_type);
                    tr.setStatus(txn_msg);
                    transactions.add(tr);
                    // Skips repeats and blank types. For example, types DEBIT, DEBIT, " " and
                    // CREDIT leave [DEBIT, CREDIT].
                    if (!types.contains(txn_type) && (!txn_type.trim().equals(""))) {
                        types.add(txn_type);
                    }
                }
                // The footer appears only for an empty result and is hidden again once entries
                // arrive.
                if (transactions.size() < 1)
                    binding.footer.setVisibility(View.VISIBLE);
                else
                    binding.footer.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // param1 is the type passed to fetchTransactions; without arguments it stays null.
            type = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RecyclerLayoutBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before fetchTransactions runs, because onResponse2 calls
        // notifyDataSetChanged on it.
        adapter = new ListRecyclerAdapter(transactions, getActivity(), R.layout.wallet_item, WalletFragment.this,
                1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // The request is sent each time the view is created, so returning to this fragment reloads
        // the list.
        fetchTransactions(type);
        return binding.getRoot();
    }

}
