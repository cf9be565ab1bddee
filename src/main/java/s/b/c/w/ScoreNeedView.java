package s.b.c.w;

import android.app.Activity;
import android.widget.ListView;

import java.util.List;

import s.b.c.w.w.b.AdIdCode;

/**
 * 积分不够时显示的积分墙列表，每行一个打开积分墙的按钮
 */
public class ScoreNeedView extends ListView {
	Activity activity;

	public ScoreNeedView(Activity activity, List<AdIdCode> adIdCodes) {
		super(activity);
		this.activity = activity;
		setAdapter(new ScoreNeedView$needViewAdapter(this, adIdCodes));
	}
}
