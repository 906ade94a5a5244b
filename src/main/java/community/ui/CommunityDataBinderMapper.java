/*
 * An empty BinderMapper; LiveFragment posts a new instance of it through IoUtils on each reset.
 */
package community.ui;

import mapper.BinderMapper;

public final class CommunityDataBinderMapper implements BinderMapper {
}
