package com.hh.ggr.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.hh.ggr.ui.mine.bean.AddressBookBean;
import com.hh.ggr.ui.mine.bean.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the phone's contacts (name and number) page by page through the ContentResolver.
 */
public class ContactInfoProvider {

    private final Context context;

    public ContactInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Page number page (from 1) of len contacts, sorted by name, numbers without spaces, dashes
     * or +86, with the page count in pages; null if the contacts cannot be read (e.g. no
     * READ_CONTACTS permission).
     */
    public Page<List<AddressBookBean.ListBean>> getContactsByPage(int len, int page) {
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor cursor;
        try {
            cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        }
        if (cursor == null) {
            return null;
        }
        try {
            List<AddressBookBean.ListBean> list = new ArrayList<>();
            int count = cursor.getCount();
            if (len > 0 && page > 0 && cursor.moveToPosition((page - 1) * len)) {
                do {
                    String number = cursor.getString(1);
                    AddressBookBean.ListBean bean = new AddressBookBean.ListBean();
                    bean.setName(cursor.getString(0));
                    bean.setPhone(number == null ? null : number.replaceAll("[\\s-]", "").replaceFirst("^\\+86", ""));
                    list.add(bean);
                } while (list.size() < len && cursor.moveToNext());
            }
            Page<List<AddressBookBean.ListBean>> result = new Page<>();
            result.pages = len > 0 ? Math.max(1, (count + len - 1) / len) : 1;
            result.data = list;
            return result;
        } finally {
            cursor.close();
        }
    }
}
