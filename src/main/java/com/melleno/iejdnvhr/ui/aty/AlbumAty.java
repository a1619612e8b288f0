/*
 * Queries the media store once in onCreate for the file path of every external image, newest added
 * first, and shows them in a four-column grid. A tap returns that picture's path with RESULT_OK
 * and closes the screen.
 */
package com.melleno.iejdnvhr.ui.aty;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melleno.iejdnvhr.R;
import com.melleno.iejdnvhr.data.entity.LocalPicBean;
import com.melleno.iejdnvhr.ui.adapter.AlbumAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Local album: the device's pictures from the media store, newest first. SelectHeaderDialog starts
 * it for a result and reads the chosen path from the "pathImg" extra.
 */
public class AlbumAty extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.aty_album);
    initTitle("相册");
    RecyclerView rv = findViewById(R.id.rv);
    initGridRecyclerView(rv, 4);
    final AlbumAdapter adapter = new AlbumAdapter(R.layout.item_album, this);
    rv.setAdapter(adapter);
    List<LocalPicBean> pics = new ArrayList<>();
    // Only the DATA column is requested, so column 0 below is the path; the query runs on the main
    // thread as part of onCreate.
    Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    // A null cursor leaves pics empty and the grid blank; otherwise the cursor is closed after the
    // last row has been read.
    if (cursor != null) {
      while (cursor.moveToNext()) {
        pics.add(new LocalPicBean(cursor.getString(0)));
      }
      cursor.close();
    }
    adapter.setNewData(pics);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter a, View view, int position) {
        // position indexes the adapter's data, which is pics in the query's order.
        setResult(RESULT_OK, new Intent().putExtra("pathImg", adapter.getItem(position).getImgPath()));
        finish();
      }
    });
  }
}
