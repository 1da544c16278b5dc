/*
 * Adapts a list of RangeRow items into editable rows, each with start and count fields, from and
 * to spinners and a copy button. On binding, a row's stored values fill its views and listeners
 * are attached. When the user touches the to spinner, or presses a key in the count field, the
 * start field is recomputed as count × (to − from + 1). A fresh list of RangeRow values is then
 * read back from the attached rows and passed to RowsCallback. The copy button sends the previous
 * row's to value to RowListener. The two touch flags are shared by all rows and cleared on every
 * bind.
 */
package app.entry;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class EntryRowAdapter extends RecyclerView.Adapter {

	/**
	 * Set in bindRow to the position of the most recently bound row.
	 */
	int selectedPosition = 0;


	
    /**
     * Called from the copy button with that row's adapter position and the text selected in the
     * previous row's to spinner.
     */
    public interface RowListener {
        void onRowChanged(int position, String array);
    }

	/**
	 * Receives RangeRow values rebuilt from the on-screen fields after a user edit, with detached
	 * rows taken from the stored list.
	 */
	public interface RowsCallback {
		void onRowsChanged(ArrayList rows);
	}

    private ArrayList rows;
    private RowListener listener;
	RecyclerView recyclerView;
	RowsCallback callback;
	Context context;
	/**
	 * Shared by every row rather than kept per row; set by the touch and key listeners and cleared
	 * in bindRow, so edits made by code are not treated as user edits.
	 */
	boolean spinnerTouched;
	boolean fieldTouched;
	String unit;

    /**
     * The RecyclerView is kept so that other rows' views can be looked up by adapter position.
     */
    public EntryRowAdapter(Context context, RecyclerView recyclerView, ArrayList rows, 
		RowsCallback callback, RowListener listener, String unit) {
        this.rows = rows;
        this.listener = listener;
		this.recyclerView = recyclerView;
		this.callback = callback;
		this.context = context;
		this.unit = unit;
    }

    /**
     * Swaps the list without notifying the RecyclerView, so rows already on screen keep their old
     * views until they are bound again.
     */
    public void setRows(ArrayList rows) {
        this.rows = rows;
	}

	/**
	 * Swaps the list and asks the RecyclerView to rebind every row.
	 */
	public void replaceRows(ArrayList rows, String unit) {
        this.rows = rows;
		this.notifyDataSetChanged();
		this.unit = unit;
	}

    /**
     * Fills the holder from rows.get(position) and attaches listeners. Those listeners capture
     * this bind-time position and look up the views through recyclerView by that position, not
     * only through the holder.
     */
    public void bindRow(final RowViewHolder holder, final int position) {


  		// Only the last row, when it is not the first, shows its copy button, and it hides the
  		// previous row's button when that row is attached.
  		if (position > 0 && position == rows.size()-1) {
	    	RecyclerView.ViewHolder prev = recyclerView.findViewHolderForAdapterPosition(position-1);
	    	if (prev != null) {
	    		ImageView v = prev.itemView.findViewById(R.id.copy_row);
	    		v.setVisibility(View.INVISIBLE);
	    	}
			holder.copyButton.setVisibility(View.VISIBLE);
		} else {
			holder.copyButton.setVisibility(View.INVISIBLE);
		}
        
		// Cleared before the setSelection and setText calls below, so any listener they trigger
		// sees the change as made by code and neither recomputes nor calls back.
		spinnerTouched = false;
		fieldTouched = false;
		// One adapter over the row's options serves both spinners, so the stored from and to
		// strings are found in the same list by ArrayAdapter.getPosition.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, ((RangeRow)rows.get(position)).getOptions());
		holder.fromSpinner.setAdapter(adapter);
		holder.toSpinner.setAdapter(adapter);
		holder.toSpinner.setSelection(adapter.getPosition(((RangeRow)rows.get(position)).getToValue()));
		holder.fromSpinner.setSelection(adapter.getPosition(((RangeRow)rows.get(position)).getFromValue()));
		holder.startField.setText(((RangeRow)rows.get(position)).getStartText());
		holder.countField.setText(((RangeRow)rows.get(position)).getCountText());
		selectedPosition = position;
		
		// Returning false lets the spinner still handle the touch; the listener only records that
		// the next selection comes from the user.
		holder.toSpinner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				spinnerTouched = true;
				return false;
			}
		});
		
		// Any key event on the count field counts as a user edit; returning false leaves the key
		// for the field to process.
		holder.countField.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				fieldTouched = true;
				return false;
			}
		});

		// Acts only after a touch, so selections set by bind code are ignored. The row at the
		// captured position must be attached, because its views are read through recyclerView.
		holder.toSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
			@Override
			public void onItemSelected(AdapterView<?> parent, final View view, int pos, long id) {
				if (spinnerTouched) {
					EditText c = (EditText)recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.count);
					String countText = c.getText().toString();
					if (countText.length() > 0) {
						Spinner f = (Spinner)recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.from);
						String from = f.getSelectedItem().toString();
						String to = holder.toSpinner.getSelectedItem().toString();
						try {
							// For example, count "2", from "3" and to "5" give 2 × (5 − 3 + 1) =
							// 6.0, so the start field shows "6.0".
							holder.startField.setText("" + (Double.parseDouble(countText)*(Double.parseDouble(to)-Double.parseDouble(from)+1)));
						} catch (NumberFormatException e) {
							holder.startField.setText("");
						}
					} else {
						holder.startField.setText("");
					}
					// Changing the to value shows this row's copy button again, except on the
					// first row.
					if (position > 0) {
						ImageView copyButton = recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.copy_row);
						copyButton.setVisibility(View.VISIBLE);
					}
					// The snapshot covers rows 0 through this one only, so later rows are left out
					// of the callback list. A detached row is taken as stored.
					ArrayList rows = new ArrayList();
					for (int i=0; i<position+1; i++) {
						if (recyclerView.findViewHolderForAdapterPosition(i) == null) {
							rows.add(EntryRowAdapter.this.rows.get(i));
							continue;
						}
						EditText start = (EditText)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.start);
						EditText count = (EditText)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.count);
						Spinner from = (Spinner)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.from);
						Spinner to = (Spinner)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.to);
						rows.add(new RangeRow(from.getSelectedItem().toString(), to.getSelectedItem().toString(), 
							count.getText().toString(), start.getText().toString(), ((RangeRow)EntryRowAdapter.this.rows.get(i)).getOptions(), 
							count.isFocused()));
					}
					callback.onRowsChanged(rows);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		// Holders are recycled, so the watcher from the previous bind is removed first. Without
		// this, watchers bound to earlier positions would pile up on the same field and each would
		// fire.
		if (holder.countWatcher != null) {
			holder.countField.removeTextChangedListener(holder.countWatcher);
		}
		// Like the spinner path, but the snapshot here covers every row in the list, not only rows
		// up to this one.
		holder.countWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				if (fieldTouched) {
					// A blank or all-whitespace count clears the start field instead of being
					// parsed.
					if (s.toString().trim().length() > 0) {
						Spinner f = (Spinner)recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.from);
						String from = f.getSelectedItem().toString();
						Spinner t = (Spinner)recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.to);
						String to = t.getSelectedItem().toString();
						try {
							holder.startField.setText("" + (Double.parseDouble(s.toString())*(Double.parseDouble(to)-Double.parseDouble(from)+1)));
						} catch (NumberFormatException e) {
							holder.startField.setText("");
						}
					} else {
						holder.startField.setText("");
					}
	                    
					ArrayList rows = new ArrayList();
					for (int i=0; i<EntryRowAdapter.this.rows.size(); i++) {
						if (recyclerView.findViewHolderForAdapterPosition(i) == null) {
							rows.add(EntryRowAdapter.this.rows.get(i));
							continue;
						}
						EditText start = (EditText)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.start);
						EditText count = (EditText)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.count);
						Spinner from = (Spinner)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.from);
						Spinner to = (Spinner)recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.to);
						// The focused flag records whether each count field had focus when the
						// snapshot was taken.
						rows.add(new RangeRow(from.getSelectedItem().toString(), to.getSelectedItem().toString(), 
							count.getText().toString(), start.getText().toString(), ((RangeRow)EntryRowAdapter.this.rows.get(i)).getOptions(), 
							count.isFocused()));
					}

					callback.onRowsChanged(rows);
					// Cleared after each handled change, so the next change must again follow a
					// key event before it is recomputed.
					fieldTouched = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {} };
		holder.countField.addTextChangedListener(holder.countWatcher);
    }


    /**
     * Caches the row's views once per inflated layout. countWatcher is kept so the next bind can
     * detach it.
     */
    public class RowViewHolder extends RecyclerView.ViewHolder {
        EditText startField;
		EditText countField;
		TextWatcher countWatcher;
		ImageView copyButton;
        Spinner fromSpinner;
		Spinner toSpinner;

        public RowViewHolder(View view) {
            super(view);
            startField = (EditText)view.findViewById(R.id.start);
			countField = (EditText)view.findViewById(R.id.count);
			copyButton = (ImageView)view.findViewById(R.id.copy_row);
			fromSpinner = (Spinner)view.findViewById(R.id.from);
			toSpinner = (Spinner)view.findViewById(R.id.to);
			// Left and right padding are set to zero; top and bottom keep their current values.
			fromSpinner.setPadding(0, fromSpinner.getPaddingTop(), 0, fromSpinner.getPaddingBottom());
			toSpinner.setPadding(0, toSpinner.getPaddingTop(), 0, toSpinner.getPaddingBottom());
			// The from spinner cannot be changed by the user; only bindRow sets its selection.
			fromSpinner.setEnabled(false);
            
            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
					// Unless this is the second row, the copy button on the row above is made
					// visible again. The row above must be attached, since both this step and the
					// next one read its views by position − 1.
					if (getAdapterPosition() != 1) {
	                    ImageView copyButton = (ImageView)outer().recyclerView.findViewHolderForAdapterPosition(getAdapterPosition()-1).itemView.findViewById(R.id.copy_row);
						copyButton.setVisibility(View.VISIBLE);
	                }
					// The row above's selected to value is passed with this row's position, for
					// the listener to apply.
					Spinner prevTo = (Spinner)outer().recyclerView.findViewHolderForAdapterPosition(getAdapterPosition()-1).itemView.findViewById(R.id.to);
					String value = prevTo.getSelectedItem().toString();
					listener.onRowChanged(getAdapterPosition(), value);
                }
            });
        }
        
        final EntryRowAdapter outer() {
			return EntryRowAdapter.this;
		}
        
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rows != null ? rows.size() : 0;
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a RowViewHolder.
        RowViewHolder rowHolder = (RowViewHolder) holder;
        bindRow(rowHolder, position);
    }
    
    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.range_row_entry, parent, false);
        return new RowViewHolder(view);
    }
}
