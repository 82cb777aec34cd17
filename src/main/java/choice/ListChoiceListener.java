/*
 * Handles a click in the team tab's bottom menu. Index 0 asks WeChatManager to check the WeChat
 * binding from the fragment's host, passing the mini-program page path for creating a team. Every
 * other index does nothing.
 */
package choice;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import app.wechat.WeChatManager;
import cool.welearn.xsz.page.tab.team.TeamFragment;

/**
 * The team tab's page menu. Its one entry, 新建团队, opens team creation in the mini program.
 */
public class ListChoiceListener implements OnMenuItemClickListener<BottomMenu> {
    public final TeamFragment fragment;
    public final int kind;

    public ListChoiceListener(TeamFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
        // Only the first entry has an action; any other index goes straight to the return.
        if (index == 0) {
            WeChatManager.getInstance().checkWeChatBinding(fragment.host,
                    "pkgTeam/page/Team/CreateTeam/CreateTeam?createManner=ToInviteUsr");
        }
        // Returns false for every index.
        return false;
    }
}
