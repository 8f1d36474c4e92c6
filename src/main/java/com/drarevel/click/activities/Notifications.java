/*
 * Lists notifications in a vertical RecyclerView under a toolbar whose navigation arrow returns to
 * Home. The list holds one entry built here from fixed title and date strings, and
 * notific_controller serves it to the RecyclerView as its adapter.
 */
package com.drarevel.click.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarevel.click.R;
import com.drarevel.click.adapter.notific_controller;
import com.drarevel.click.model.notific_model;

import java.util.ArrayList;

public class Notifications extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ArrayList<notific_model> list;
    notific_controller notific_controller;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);


        toolbar = findViewById(R.id.notifictoolbar);
        toolbar.setNavigationIcon(R.drawable.arrow16);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Notifications.this,Home.class);
                // CLEAR_TOP finishes the activities above an existing Home in the task, this one
                // included, so back from Home does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });



        // Built before the adapter, which receives this list when it is constructed.
        list = new ArrayList<>();
        notific_model notificModel = new notific_model();
        notificModel.setTitle("mnnjhjkk");
        notificModel.setDate("9/9/2002");

        list.add(notificModel);


        recyclerView = findViewById(R.id.notific_rec);
        notific_controller = new notific_controller(list,this);

        // Vertical and not reversed, so the first list entry is the top row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(notific_controller);



    }
}
