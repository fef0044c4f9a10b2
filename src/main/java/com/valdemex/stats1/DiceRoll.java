package com.valdemex.stats1;

import java.util.Random;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** A die that shows a number from 1 to 6 at random each time it is tapped. */
public class DiceRoll extends Activity implements View.OnClickListener {
	private final Random random = new Random();
	private TextView die;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		die = new TextView(this);
		die.setGravity(Gravity.CENTER);
		// The one-argument setTextSize takes scaled pixels.
		die.setTextSize(96);
		die.setOnClickListener(this);
		roll();
		setContentView(die);
	}

	@Override
	public void onClick(View v) {
		roll();
	}

	private void roll() {
		// nextInt(6) gives 0 to 5, so adding 1 makes the faces 1 to 6.
		die.setText(String.valueOf(random.nextInt(6) + 1));
	}
}
