/*
 * Shows a teacher's certificates as one page of the teacher details pager. When its view is
 * created, it registers that view with the pager at pageIndex, attaches an adapter over a local
 * list, and asks the presenter for the certificates of tid. The presenter answers through
 * getTeacherCert, which filters, sorts and appends them. initView reads tid, pageIndex and pager,
 * so all three must be set before it runs. The other callbacks of the shared teacher contract are
 * left empty here.
 */
package com.fs.qpl.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.fs.qpl.R;
import com.fs.qpl.adapter.CertsItemAdapter;
import com.fs.qpl.base.BaseMvpFragment;
import com.fs.qpl.bean.BaseEntity;
import com.fs.qpl.bean.TeacherCertsEntity;
import com.fs.qpl.bean.TeacherCertsResponse;
import com.fs.qpl.bean.TeacherCourseResponse;
import com.fs.qpl.bean.TeacherPingsResponse;
import com.fs.qpl.bean.TeacherResponse;
import com.fs.qpl.contract.TeacherContract;
import com.fs.qpl.di.component.FragmentComponent;
import com.fs.qpl.presenter.TeacherPresenter;
import com.fs.qpl.widget.AutoHeightViewPager1;

import java.util.ArrayList;
import java.util.List;

public class TeacherInfoFragment extends BaseMvpFragment<TeacherPresenter> implements TeacherContract.View {

    public Long tid;
    public static TeacherInfoFragment newInstance() {
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        return fragment;
    }
    public Integer pageIndex;
    AutoHeightViewPager1 pager;

    @BindView(R.id.rv)
    RecyclerView rv;


    @Override
    protected void initInject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initView(View view) {
        pager.setViewForPosition(view, pageIndex);
        // The adapter wraps certsEntities itself, so entries added to that list appear after
        // notifyDataSetChanged.
        adapter = new CertsItemAdapter(R.layout.item_certs,certsEntities);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLinearLayoutManager);
        rv.setAdapter(adapter);
        mPresenter.getTeacherCert(tid);
    }
    CertsItemAdapter adapter;
    List<TeacherCertsEntity> certsEntities = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_info;
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onGetTeacherDetails(TeacherResponse response) {

    }

    @Override
    public void onGetTeacherCourse(TeacherCourseResponse response) {

    }

    @Override
    public void onYueke(BaseEntity entity) {

    }

    @Override
    public void getTeacherCert(TeacherCertsResponse response) {
        // Drops certificates of type 1 and sorts the rest by type in ascending order; for example,
        // types 3, 1, 2 become 2, 3.
        List<TeacherCertsEntity> certs = Stream.of(response.getCert())
                .filter(s -> s.getCertificateType().intValue() != 1)
                .sortBy(s -> s.getCertificateType())
                .collect(Collectors.toList());
        // Appends to the entries already in the list rather than replacing them.
        certsEntities.addAll(certs);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getTeacherPings(TeacherPingsResponse response) {

    }

    @Override
    public void follow(BaseEntity entity) {

    }
}
