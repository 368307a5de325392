package app.history;

public final class InitLambda implements kp.a_2 {
    public final int kind;
    public final HistoryRepository repository;

    public InitLambda(HistoryRepository historyRepository, int kind) {
        this.kind = kind;
        this.repository = historyRepository;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns a new HttpServiceConnection on each call; any other kind clears the
        // history and returns unit.
        switch (this.kind) {
            case 0:
                return new HttpServiceConnection(this.repository);
            default:
                this.repository.clearHistory();
                return uo.e0_2.a;
        }
    }
}
