package s.b.c.w;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import s.b.c.w.w.b.AdId;
import s.b.c.w.w.b.AdIdCode;

class ScoreNeedView$needViewAdapter extends BaseAdapter {
	final ScoreNeedView scoreNeedView;
	private final List<AdIdCode> adIdCodes;

	ScoreNeedView$needViewAdapter(ScoreNeedView scoreNeedView, List<AdIdCode> adIdCodes) {
		this.scoreNeedView = scoreNeedView;
		this.adIdCodes = adIdCodes;
	}

	@Override
	public int getCount() {
		return adIdCodes.size();
	}

	@Override
	public Object getItem(int position) {
		return adIdCodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdIdCode adIdCode = adIdCodes.get(position);
		LinearLayout row = new LinearLayout(scoreNeedView.activity);
		TextView name = new TextView(scoreNeedView.activity);
		name.setText(AdId.getAdIdName(adIdCode.getAdId()));
		row.addView(name);
		Button button = new Button(scoreNeedView.activity);
		button.setText("赚积分");
		button.setOnClickListener(new ScoreNeedView$needViewAdapter$2(this, adIdCode));
		row.addView(button);
		return row;
	}
}
