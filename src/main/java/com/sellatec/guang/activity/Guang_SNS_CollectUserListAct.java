/*
 * Sets up a screen titled 收藏者 that reads a serializable list from the "bean" intent extra into
 * userList and attaches a CollectUserAdapter to a RecyclerView laid out as a three-column grid.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sellatec.guang.R;

import java.util.ArrayList;

public class Guang_SNS_CollectUserListAct extends Guang_Base_FrameAct{
	ArrayList userList = new ArrayList();
	private CollectUserAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHeaderTitle("收藏者");
		setContentView(R.layout.guang_gb_district_list);
		
		// Replaces the empty list created at field initialisation; getSerializableExtra gives null
		// when the extra is absent.
		userList = (ArrayList) getIntent().getSerializableExtra("bean");
		
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		recyclerView.setLayoutManager(gridLayoutManager);
		
		adapter = new CollectUserAdapter(this);
		recyclerView.setAdapter(adapter);
	}
}
