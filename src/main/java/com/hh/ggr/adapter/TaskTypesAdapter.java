/*
 * Shows task-type strings as checkboxes and keeps at most one of them checked. Every bound
 * CheckBox is collected in tasktypechecklist, and the shared listener unchecks all the others when
 * one is checked and records its tag as taskType. Binding restores each box's state by comparing
 * its string with taskType, so the selection survives rebinding and setNewData as long as the same
 * string is present.
 */
package com.hh.ggr.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.hh.ggr.R;

import java.util.ArrayList;
import java.util.List;


public class TaskTypesAdapter extends RecyclerView.Adapter<TaskTypesAdapter.MyViewHolder>{
    private Context context;
    private List<String> mdata;
    private LayoutInflater layoutInflater;

    private MyItemClickListner itemclickListener;

    /**
     * The currently chosen type string, or null before any box has been checked.
     */
    private String taskType;
    private List<CheckBox> tasktypechecklist = new ArrayList<>();
    /**
     * Only a check acts: unchecking the selected box leaves taskType unchanged.
     */
    private CompoundButton.OnCheckedChangeListener tasktypeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                for (CheckBox tChecks : tasktypechecklist){
                    if (tChecks == buttonView){
                        // The tag holds the same string as the label, set during binding.
                        taskType = (String) buttonView.getTag();
                    }else  {
                        tChecks.setChecked(false);
                    }
                }

            }
        }
    };
    public TaskTypesAdapter(Context contex,List<String> datas){
        this.context = contex; 
        this.mdata = datas;
        layoutInflater = LayoutInflater.from(this.context);
    }

    public void setNewData(List<String> datas){
        this.mdata = datas;
        notifyDataSetChanged();
    }
 
    public void setItemclickListener(MyItemClickListner listener){
        this.itemclickListener = listener;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = layoutInflater.inflate(R.layout.item_task_type, parent, false);
        return new MyViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.typeName.setText(mdata.get(position));
        // The tag is what the listener copies into taskType.
        holder.typeName.setTag(mdata.get(position));
        // The listener is detached so that restoring the state below does not run the selection
        // logic.
        holder.typeName.setOnCheckedChangeListener(null);
        holder.typeName.setChecked(taskType != null && taskType.equals(mdata.get(position)));
        holder.typeName.setOnCheckedChangeListener(tasktypeListener);
        // A recycled CheckBox can be added again on each bind, and duplicates only repeat the
        // uncheck.
        tasktypechecklist.add(holder.typeName);
        // Position 0 is checked only while no type has been chosen yet; other boxes show whether
        // their type is the chosen one.
        if (position == 0 && taskType == null){
            // The listener is attached again at this point, so this call runs it and sets taskType
            // to the first string; for example, with data [A, B] the first bind of position 0
            // selects A.
            holder.typeName.setChecked(true);
        }
        holder.typeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mdata == null ? 0 : mdata.size();
    }

    class  MyViewHolder extends  RecyclerView.ViewHolder{
        public CheckBox typeName;
        public View contentview;
        public MyViewHolder(View contentview) {
            super(contentview);
            this.contentview = contentview;
            typeName = (CheckBox) contentview.findViewById(R.id.type_checkbox);
        }
    }


    /**
     * Returns the list passed to the constructor or to setNewData, as a raw List.
     */
    public List getData(){
        return mdata;
    }

}
