/*
 * Lets a user pick skill categories and optional pictures and submit them as a join request, while
 * listing the skills already joined. Categories arrive as EventBus messages from the picker screen
 * and are merged into addCategoryBeans without duplicate ids. They are shown in a list that
 * collapses to two rows. Pictures come back from the multi-image selector through onActivityResult
 * into hasPicPaths, which drives the thumbnail strip. On submit, pictures are compressed and
 * base64-encoded off the main thread before the presenter gets both lists as JSON, and presenter
 * callbacks then close the loading dialog and either finish the screen or refresh the joined list.
 */
package com.hh.ggr.ui.tag.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.ggr.R;
import com.hh.ggr.base.BaseActivity;
import com.hh.ggr.base.BaseBean;
import com.hh.ggr.manager.CoderManager;
import com.hh.ggr.model.contract.TagContract;
import com.hh.ggr.presenter.tag.JoinTagPresenter;
import com.hh.ggr.ui.mine.bean.MineTagBean;
import com.hh.ggr.ui.tag.adapter.ShowTagAdapter;
import com.hh.ggr.ui.tag.bean.AddCategoryBean;
import com.hh.ggr.ui.tag.bean.AddobjBean;
import com.hh.ggr.util.Engine;
import com.hh.ggr.util.ImageUtils;
import com.hh.ggr.util.TitleBarColorUtils;
import com.hh.ggr.util.ToastShow;
import com.hh.ggr.util.Utils;
import com.hh.ggr.view.LoadingDialogBuilder;
import com.hh.ggr.view.multi_image_selector.MultiImageSelectorActivity;
import com.squareup.picasso.Picasso;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter results come back through the TagContract.JoinTagView callbacks below, and the loading
 * dialog shown before a request is closed in showDataSuccess, showMineTagSuccess or showDataError.
 */
public class JoinPersonActivity extends BaseActivity<JoinTagPresenter, BaseBean> implements TagContract.JoinTagView {

  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.save_textview)
  TextView saveTextview;
  @BindView(R.id.push_to_category)
  RelativeLayout pushToCategory;
  @BindView(R.id.listView)
  RecyclerView listView;
  @BindView(R.id.expand_img)
  ImageView expandImg;
  @BindView(R.id.to_expand_listview)
  LinearLayout toExpandListview;

  private ShowTagAdapter adapter;


  /**
   * Categories chosen so far, unique by tid, and serialized to JSON as they are on submit.
   */
  private List<AddCategoryBean> addCategoryBeans = new ArrayList<>();

  /**
   * True while the category list shows every row; the expand control toggles it, and it is read
   * when new categories arrive.
   */
  private boolean isexpanded = false;
  @BindView(R.id.pic_layout)
  LinearLayout picLayout;
  @BindView(R.id.pic_scrollview)
  HorizontalScrollView picScrollView;
  /**
   * Local file paths of the chosen pictures, capped at nine by the count passed to the selector;
   * their order matches the thumbnail children of picLayout, which the delete buttons rely on.
   */
  private ArrayList<String> hasPicPaths;
  private LayoutInflater inflater;
  @BindView(R.id.joined_list)
  TagFlowLayout joinedList;
  //标签二：已加入的标签
  @BindView(R.id.panel4)
  LinearLayout panel4;

  private MineTagBean bean;
  /**
   * Created in initView before any request, so the callbacks can dismiss it without a null check.
   */
  private LoadingDialogBuilder builder;
  @BindView(R.id.submit_btn)
  Button submitBtn;

  @Override
  public int getLayoutId() {
    return R.layout.activity_join_person;
  }

  @Override
  protected void initView() {
    // Views must be bound before any step below touches them.
    ButterKnife.bind(this);
    // Paired with the unregister in onDestroy; onEvent receives the picker's result only while
    // this is registered.
    EventBus.getDefault().register(this);
    TitleBarColorUtils.setStatusColor(this, R.color.white);
    titleText.setText("加入技能");
    mPresenter = getPresenter();
    mPresenter.attachView(this, getApplicationContext());
    saveTextview.setVisibility(View.GONE);
    hasPicPaths = new ArrayList<>();
    inflater = LayoutInflater.from(this);
    // With no pictures yet, this draws only the add-picture button.
    drawHasPicture(true, 0);
    listView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ShowTagAdapter(R.layout.item_tag_text_recycler);
    listView.setAdapter(adapter);
    if (builder == null) {
      builder = new LoadingDialogBuilder(this, "加载中...");
    }
    // Closed by showMineTagSuccess or showDataError when the joined-tag request answers.
    builder.showLoadingDialog();
    mPresenter.getMineTag("1");
  }

  @OnClick({R.id.push_to_category,R.id.submit_btn,R.id.to_expand_listview})
  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.push_to_category:
        // the skill picker, whose choice comes back to onEvent (as JoinThingActivity does for items)
        Intent intent = new Intent(this, CategoriesActivity.class);
        intent.putExtra("tid", 1).putExtra("from_type", 1);
        startActivity(intent);
        break;
      case R.id.submit_btn:
        joinTag();
        break;
      case R.id.to_expand_listview:
        ViewGroup.LayoutParams lp = listView.getLayoutParams();

        if (!isexpanded) {
          // Expanding sizes the list at 32 dp per row, so 5 categories give 160 dp; collapsing
          // returns it to 64 dp, which is two rows.
          lp.height = Utils.dip2px(this, addCategoryBeans.size() * 32);
          listView.setLayoutParams(lp);
        } else {
          lp.height = Utils.dip2px(this, 64);
          listView.setLayoutParams(lp);
        }
        isexpanded = !isexpanded;
        expandImg.setSelected(isexpanded);
        break;
    }
  }

  private void joinTag() {
    // An empty selection never reaches the presenter.
    if (addCategoryBeans.size()==0){
      ToastShow.show(getApplicationContext(),"标签不能为空");
    }else{
      builder.showLoadingDialog();
      // With pictures, the request waits for CompressPicture, which calls joinTags itself; without
      // them, the image argument is an empty string.
      if (hasPicPaths.size()>0){
        new CompressPicture().execute();
      }else{
        mPresenter.joinTags("1",new Gson().toJson(addCategoryBeans),"");
      }
    }
  }

  @Override
  public void showDataSuccess(BaseBean datas) {
    super.showDataSuccess(datas);
    builder.dismissDialog();
    ToastShow.show(getApplicationContext(),"提交成功");
    // RESULT_OK tells a caller that started this screen for a result that the join went through,
    // before the screen closes.
    setResult(Activity.RESULT_OK);
    onBackPressed();
  }

  @Override
  public void showMineTagSuccess(MineTagBean bean) {
    builder.dismissDialog();
    if (bean != null) {
      JoinPersonActivity.this.bean = bean;
      // The joined-tags panel is shown only for status "Yes". Otherwise panel4 is hidden.
      if (bean.getStatus().equals("Yes")) {
        panel4.setVisibility(View.VISIBLE);
        final List<MineTagBean.SpecialityBean> speciality = bean.getSpeciality();
        joinedList.setAdapter(new TagAdapter<MineTagBean.SpecialityBean>(speciality) {
          @Override
          public View getView(FlowLayout parent, final int position, MineTagBean.SpecialityBean o) {

            View view = LayoutInflater.from(JoinPersonActivity.this)
                    .inflate(R.layout.item_join_tag_tv, joinedList, false);
            TextView tvTag = (TextView) view.findViewById(R.id.tv_tag);
            ImageView delete = (ImageView) view.findViewById(R.id.img_delete);

            int padding = Utils.dp2px(JoinPersonActivity.this, 6);
            int padding2 = Utils.dp2px(JoinPersonActivity.this, 4);
            tvTag.setPadding(padding, padding2, padding, padding2);

            // position is final, so the delete listener below removes the tag drawn in this chip,
            // taken from the list captured when the adapter was made.
            tvTag.setText(speciality.get(position).getTitle());

            delete.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(JoinPersonActivity.this);
                builder.setTitle("删除标签");
                builder.setMessage("确认删除标签?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Sends the tag's id as a string; on success deleteTagSuccsess reloads the
                    // whole list, which replaces this adapter.
                    mPresenter.deleteMineTag(String.valueOf(speciality.get(position).getId()));
                  }
                });
                builder.create().show();
              }
            });
            return view;
          }
        });
      } else {
        panel4.setVisibility(View.GONE);
      }

    }
  }

  @Override
  public void deleteTagSuccsess() {
    ToastShow.show(getApplicationContext(), "删除成功");
    // Refetches instead of removing the chip locally, so the panel is rebuilt from the server's
    // answer.
    mPresenter.getMineTag("1");
  }

  @Override
  public void showDataError(String message) {
    super.showDataError(message);
    // Also dismissed here, so a failed request does not leave the loading dialog up.
    builder.dismissDialog();
  }

  /**
   * Keeps picLayout at one child per path in hasPicPaths, in order, plus a trailing add button
   * while fewer than nine are chosen. With removeAll true everything is redrawn. With false,
   * position is the index just removed from hasPicPaths: only that child and the add button are
   * taken out, then each remaining delete button is retagged with its new index.
   */
  private void drawHasPicture(boolean removeAll, int position) {
    if (removeAll) {//重绘
      picLayout.removeAllViews();
      if (hasPicPaths.size() > 0) {
        //生成已选择的照片
        for (int i = 0; i < hasPicPaths.size(); i++) {

          View view = inflater.inflate(R.layout.image_item_layout, picLayout, false);
          ImageView showIV = (ImageView) view.findViewById(R.id.show_iv);

          Picasso.with(this)
                  .load(Uri.fromFile(new File(hasPicPaths.get(i))))
                  .resize(200, 150)
                  .centerCrop()
                  .into(showIV);


          ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
          deleteIV.setTag(i);
          deleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // parseInt gives a primitive int, so ArrayList.remove(int) removes by index rather
              // than by value, and the path goes before the redraw so the sizes match.
              hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
              drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
            }
          });
          picLayout.addView(view);
        }
      }
    } else {//单个删除
      //把删除的图片布局删掉
      picLayout.removeViewAt(position);
      // The list has already shrunk, so a size of 8 means it held 9 and had no add button; any
      // other size means the last child is the add button, removed here and re-added below. For
      // example, with 3 paths, deleting index 1 leaves size 2, removes child 1 and the button,
      // then the button returns.
      if (hasPicPaths.size() != 8) {
        picLayout.removeViewAt(picLayout.getChildCount() - 1);
      }
      for (int i = 0; i < hasPicPaths.size(); i++) {
        View view = picLayout.getChildAt(i);
        ImageView deleteIV = (ImageView) view.findViewById(R.id.delete_iv);
        // Indices shift after a removal, so the old third thumbnail becomes index 1 and every
        // remaining tag is rewritten.
        deleteIV.setTag(i);
        deleteIV.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            hasPicPaths.remove(Integer.parseInt(String.valueOf(v.getTag())));
            drawHasPicture(false, Integer.parseInt(String.valueOf(v.getTag())));
          }
        });
      }
    }
    // At nine pictures no add button is drawn.
    if (hasPicPaths.size() != 9) {
      //添加一个添加图片的按钮
      View addPicView = inflater.inflate(R.layout.add_picture_item_layout, picLayout, false);
      picLayout.addView(addPicView);
      addPicView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (hasPicPaths.size() >= 9) {
            Toast.makeText(getApplicationContext(), "最多选择9张图片", Toast.LENGTH_SHORT).show();
          } else {
            // max_select_count below is nine minus the current count, so with 4 chosen the
            // selector allows 5 more.
            Intent intent = new Intent(JoinPersonActivity.this, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大图片选择数量
            intent.putExtra("max_select_count", 9 - hasPicPaths.size());
            // 选择模式
            intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);

            // Request code SELECT_MORE_IMAGE is matched in onActivityResult.
            startActivityForResult(intent, CoderManager.SELECT_MORE_IMAGE);
          }
        }
      });
    }

    // Posted 50 ms later so the scroll runs after the new children are laid out;
    // HorizontalScrollView clamps 2000 px to its furthest scroll, which moves the strip to its
    // right end.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        picScrollView.scrollTo(2000, 0);
      }
    }, 50);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(Message msg) {
    if (msg == null) {
      return;
    }
    switch (msg.what) {
      case CoderManager.CHOOSE_CATEGORY_RESULT:
        // Unchecked cast: the sender of CHOOSE_CATEGORY_RESULT must put a List<AddobjBean> in obj.
        List<AddobjBean> addData = (List<AddobjBean>) msg.obj;
        if (addData != null) {
          for (int i = 0; i < addData.size(); i++) {

            // Categories already chosen are skipped by tid, so picking one again adds no duplicate
            // row.
            if (!isExisted(addData.get(i).tid)) {
              AddCategoryBean bean = new AddCategoryBean(addData.get(i).tid, addData.get(i).tname);
              addCategoryBeans.add(bean);
            }
          }
          listView.setVisibility(View.VISIBLE);
          adapter.setNewData(addCategoryBeans);
          ViewGroup.LayoutParams lp = listView.getLayoutParams();
          // Up to two rows are shown in full with no toggle. Beyond that the list is 64 dp when
          // collapsed or 32 dp per row when expanded, so 4 rows expanded give 128 dp.
          if (addCategoryBeans.size() > 2) {

            if (!isexpanded) {
              lp.height = Utils.dip2px(this, 64);
              toExpandListview.setVisibility(View.VISIBLE);

            } else {
              lp.height = Utils.dip2px(this, addCategoryBeans.size() * 32);
              toExpandListview.setVisibility(View.VISIBLE);
            }
          } else {
            lp.height = Utils.dip2px(this, addCategoryBeans.size() * 32);
            toExpandListview.setVisibility(View.GONE);
          }
          listView.setLayoutParams(lp);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Linear scan of addCategoryBeans by tid.
   */
  public boolean isExisted(int id) {

    for (int i = 0; i < addCategoryBeans.size(); i++) {
      if (addCategoryBeans.get(i).getTid() == id) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // data is null when selection is cancelled. Request code SELECT_MORE_IMAGE is the picker.
    if (data != null && requestCode == CoderManager.SELECT_MORE_IMAGE) {
      //获取选择的图片路径
      ArrayList<String> paths = data.getStringArrayListExtra("select_result");

      // New paths go after the existing ones and the whole strip is redrawn, which sets every
      // delete index again.
      hasPicPaths.addAll(paths);
      drawHasPicture(true, 0);
    }
  }

  private void deleteImg(String path) {
    //删除图片文件
    File file = new File(path);

    if (file != null && file.exists()) {
      file.delete();
    }
  }

  /**
   * 注销EventBus
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register in initView, so the bus keeps no reference to a destroyed activity.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Compresses each picture and converts it to base64. A picture that throws IOException stops
   * the submit with a message, so no picture is left out.
   */
  class CompressPicture extends AsyncTask<Object, Object, List<String>> {

    /**
     * Filled in doInBackground on the worker thread, then handed to onPostExecute.
     */
    private List<String> imaglist;

    @Override
    protected List<String> doInBackground(Object[] objects) {

      imaglist = new ArrayList<>();
      // Reads hasPicPaths from the worker thread and encodes the paths in list order.
      for (int i = 0; i < hasPicPaths.size(); i++) {
        synchronized (this) {
          try {
            //压缩图片
            Bitmap compress = new Engine().compress(hasPicPaths.get(i));
            //转成base64
            String imgStr = ImageUtils.bitmapToBase64(compress);
            //直接添加
            imaglist.add(imgStr);
          } catch (IOException e) {
            e.printStackTrace();
            // A null result tells onPostExecute that compression failed.
            return null;
          }

        }
      }
      return imaglist;
    }

    @Override
    protected void onPostExecute(List<String> imaglist) {
      super.onPostExecute(imaglist);
      if (imaglist == null) {
        builder.dismissDialog();
        ToastShow.show(getApplicationContext(), "图片处理失败，请重新选择");
        return;
      }
      // Runs on the main thread; the presenter's reply reaches showDataSuccess or showDataError,
      // which close the dialog opened in joinTag.
      mPresenter.joinTags("1",new Gson().toJson(addCategoryBeans),new Gson().toJson(imaglist));
    }
  }
}
