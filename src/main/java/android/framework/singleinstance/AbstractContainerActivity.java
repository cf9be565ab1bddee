/*
 * Makes one reflectively created View the whole content of the screen. Any failure becomes an
 * IllegalArgumentException whose message is the requested class name, including a missing extra
 * (Class.forName(null) throws), an unknown class, a missing constructor or a throwing constructor.
 */
package android.framework.singleinstance;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 容器Activity：创建intent中"viewClassName"指定的View（构造函数参数为Activity）并显示
 */
public abstract class AbstractContainerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String viewClassName = getIntent().getStringExtra("viewClassName");
		try {
			setContentView((View) Class.forName(viewClassName)
					.getConstructor(Activity.class).newInstance(this));
		} catch (Exception e) {
			throw new IllegalArgumentException(viewClassName, e);
		}
	}
}
